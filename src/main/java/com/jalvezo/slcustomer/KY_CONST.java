/*
 * Holds static tables that map codes to Chinese display labels, the field definitions for each
 * service-workflow step, and a check that a form map fills a step. STEP_ALL is indexed by step
 * number, and StepIsOK reads it to learn which keys a submitted map must carry. The STEP_ lists
 * give the ordered stage labels for each kind of workflow.
 */
package com.jalvezo.slcustomer;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class KY_CONST
{
	/**
	 * Each table is a mutable static HashMap built as a double-brace anonymous subclass, so any
	 * code can change it at runtime.
	 */
	public static HashMap<String,String> MOBILE_TYPE = new HashMap<String,String>(){
		{put("Android","安卓");put("IOS","苹果");}
	};
	
	public static HashMap<String,String> PUSH_MODE = new HashMap<String,String>(){
		{put("aliyun","阿里云");}
	};
	
	public static HashMap<String,String> APP_TYPE = new HashMap<String,String>(){
		{put("SLCustomer", "消费者软件");put("SLSales", "&销售软件");
		put("SLEngineer", "工程师软件");put("SLApprover", "审批软件");put("SLCenter", "中心软件");}
	};
	
	/**
	 * Keys are integer codes, and looking up a code that is not listed returns null.
	 */
	public static HashMap<Integer,String> ACCOUNT_TYPE = new HashMap<Integer,String>(){
		{put(0, "消费者（个人）");put(1, "销售");put(2, "工程师");put(3, "审批");
		put(4, "呼叫中心");put(5, "消费者（企业）");}
	};
	
	public static HashMap<Integer,String> USER_TYPE = new HashMap<Integer,String>(){
		{put(1, "个人用户");put(2, "企业用户");}
	};
	
	public static HashMap<Integer,String> PAY_MODE = new HashMap<Integer,String>(){
		{put(1, "支付宝");put(2, "微信支付");put(3, "建行龙支付");}
	};
	
	public static HashMap<Integer,String> STEP_ACTION= new HashMap<Integer,String>(){
		{put(1, "安装申请");put(2, "审批");put(3, "安装复核");put(4, "取消审批");put(5, "安装完成");put(6, "评价");}
	};
	
	/**
	 * The empty map at index 0 keeps each list index equal to its step number, from 1 to 12.
	 * Removing it would shift every step by one.
	 */
	public static List<HashMap<String,String>> STEP_ALL = new ArrayList<HashMap<String,String>>()
	{{
		// 空,但这个位置有一个元素
		add(new HashMap<String,String>(){{}});
		// 1
		add(new HashMap<String,String>(){{
			put("contact", "联系人");put("mobile", "手机号码");
			put("areacode", "安装位置识别码");put("areaname", "安装位置名称");
			put("address", "安装位置详细地址");put("machineid", "设备类型Id");
			put("machinename", "设备类型name");put("share", "消费者分享码");
		}});
		// 2
		add(new HashMap<String,String>(){{
			put("id","审批人Id");
			put("name","审批人name");put("pass","通过标志[必填]");
			put("datetime","审批时间");put("remark","审批说明[必填]");
		}});
		// 3
		add(new HashMap<String,String>(){{
			put("id","工程师Id");
			put("name","工程师name");put("mobile","工程师电话");
			put("datetime","时间");put("pic","身份证照片文件名称[必填]");
		}});
		// 4
		add(new HashMap<String,String>(){{
			put("id","审批人Id");
			put("name","审批人name");put("pass","通过标志[必填]");
			put("remark","审批说明[必填]");put("reason","取消原因");
			put("datetime","审批时间");
		}});
		// 5
		add(new HashMap<String,String>(){{
			put("id","工程师Id");
			put("name","工程师name");put("mobile","工程师电话");
			put("serialnumber","机器序列号[必填]");put("address","补充安装地址[必填]");
			put("datetime","时间");put("pic","现场设备照片文件名称[必填]");
		}});
		// 6
		add(new HashMap<String,String>(){{
			put("id","消费者Id");
			put("name","消费者name");put("score","评分(1~5)[必填]");
			put("remark","文字说明[必填]");
		}});
		// 7
		add(new HashMap<String,String>(){{
			put("contact", "联系人");put("mobile", "手机号码");
			put("oldareacode", "拆机位置识别码");put("oldareaname", "拆机位置名称");
			put("oldaddress", "拆机位置详细地址");
			put("newareacode", "安装位置识别码");put("newareaname", "安装位置名称");
			put("newaddress", "安装位置详细地址");put("machineid", "设备类型Id");
			put("machinename", "设备类型name");put("machineserialnumber", "设备序列号");
		}});
		// 8
		add(new HashMap<String,String>(){{
			put("id","工程师Id");
			put("name","工程师name");put("mobile","工程师电话");
			put("serialnumber","机器序列号[必填]");put("address","补充安装地址[必填]");
			put("datetime","时间");put("pic","现场设备照片文件名称[必填]");
		}});
		// 9
		add(new HashMap<String,String>(){{
			put("contact", "联系人");put("mobile", "手机号码");
			put("areacode", "拆机位置识别码");put("areaname", "拆机位置名称");
			put("address", "拆机位置详细地址");put("machineid", "设备类型Id");
			put("machinename", "设备类型name");put("machineserialnumber", "设备序列号");
		}});
		// 10
		add(new HashMap<String,String>(){{
			put("contact", "联系人");put("mobile", "手机号码");
			put("areacode", "安装位置识别码");put("areaname", "安装位置名称");
			put("address", "安装位置详细地址");put("machineid", "设备类型Id");
			put("machinename", "设备类型name");
			put("machineserialnumber", "设备序列号");put("problem", "故障描述");
		}});
		// 11
		add(new HashMap<String,String>(){{
			put("id","受理人Id");
			put("name","受理人name");put("pass","解决标志[必填]");
			put("datetime","完成时间");put("remark","受理说明[必填]");
		}});
		// 12
		add(new HashMap<String,String>(){{
			put("id","工程师Id");
			put("name","工程师name");put("mobile","工程师电话");
			put("serialnumber","机器序列号[必填]");put("address","补充现场地址[必填]");
			put("datetime","时间");put("pic","现场设备照片文件名称[必填]");
			put("reason","故障原因");
		}});
	}};
	
	/**
	 * These lists are instance fields, not static ones, so they can only be read through a
	 * KY_CONST instance.
	 */
	List<String>STEP_INSTALL = new ArrayList<String>(){{
		add("安装申请");add("审批");add("安装复核");add("本地安装");add("评价");
	}};
	
	List<String>STEP_RELOCATION = new ArrayList<String>(){{
		add("移机申请");add("审批");add("本地拆机");add("本地安装");add("评价");
	}};
	
	List<String>STEP_REMOVE = new ArrayList<String>(){{
		add("拆机申请");add("审批");add("本地拆机");add("评价");
	}};
	
	List<String>STEP_REPAIR_1 = new ArrayList<String>(){{
		add("维修申请");add("维修受理");add("评价");
	}};
	
	List<String>STEP_REPAIR_0 = new ArrayList<String>(){{
		add("维修申请");add("维修受理");add("现场维修");add("评价");
	}};
	
	/**
	 * Step must be between 0 and 12, or STEP_ALL.get throws IndexOutOfBoundsException. Step 0
	 * defines no keys, so only the null check in the second pass applies to it.
	 */
	public static boolean StepIsOK(int Step,HashMap<String,Object> map) 
	{
		boolean bool = true;
		
		HashMap<String,String> hashMap = STEP_ALL.get(Step);
		Iterator<Map.Entry<String, String>> iterator= hashMap.entrySet().iterator();
		while(iterator.hasNext()) {
			Map.Entry<String, String> e = iterator.next();
			Object o = map.get(e.getKey());
			// A missing or null value fails the check. The loop keeps going, but once bool is
			// false it never becomes true again.
			if(null == o) {
				bool = false;
				continue;
			}
			// Only String values are tested for emptiness, so a non-null value of another type,
			// such as an Integer score, always passes. Labels marked [必填] are not treated
			// specially, because every key of the step is required.
			if(o instanceof String) {
				String str = (String) o;
				if(TextUtils.isEmpty(str)) {
					bool = false;
				}
			}
		}
		// The second pass fails on a null value under any key, including keys the step does not
		// define. For example, step 6 with id 1, name "A", score 5 and remark "ok" gives true. A
		// remark of "" gives false, and an extra key "pic" set to null also gives false.
		Iterator<Map.Entry<String, Object>> iterator1 = map.entrySet().iterator();
		while (iterator1.hasNext()) {
			Map.Entry<String, Object> entry = iterator1.next();
			Object o = map.get(entry.getKey());
			if(null == o) {
				bool = false;
			}
		}
		return bool;
	}
}
