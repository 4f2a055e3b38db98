package com.jalvezo.slcustomer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_Msg;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.databinding.AMsgBinding;
import com.jalvezo.slcustomer.databinding.HeadMsgBinding;
import com.jalvezo.slcustomer.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.jalvezo.slcustomer.ui.A2018_ListViewDecoration;
import com.jalvezo.slcustomer.ui.Activity_Webview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

@SuppressWarnings("deprecation")
public class Msg extends KY_Activity {

	private AMsgBinding binding;
	private Adapter_Msg1 adapter_msg;
	private Adapter_Hot adapter_hot;
	private HeadMsgBinding headBinding;
	HeaderAndFooterWrapper headerFooterWrapper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.a_msg);

		adapter_msg = new Adapter_Msg1();
		adapter_msg.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(int n) {
				if (n == -1) {
					return;
				}
				if (KY_Comm.msgs == null || KY_Comm.msgs.size() == 0) {
					return;
				}
				if (n >= KY_Comm.msgs.size()) {
					return;
				}
				KY_Msg msg = KY_Comm.msgs.get(n);
				if (!TextUtils.isEmpty(msg.getUrl())) {
					Intent intent = new Intent(Msg.this, Activity_Webview.class);
					intent.putExtra("url", msg.getUrl());
					startActivity(intent);
				}
			}
		});

		binding.lv1.setLayoutManager(new LinearLayoutManager(this));
		binding.lv1.setHasFixedSize(true);
		binding.lv1.setItemAnimator(new DefaultItemAnimator());
		binding.lv1.addItemDecoration(new A2018_ListViewDecoration(R.dimen.px2, R.color.color_transparent));
		binding.lv1.addOnScrollListener(mOnScrollListener);

		headerFooterWrapper = new HeaderAndFooterWrapper(adapter_msg);
		headBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.head_msg, binding.lv1, false);
		headerFooterWrapper.addHeaderView(headBinding.getRoot());
		binding.lv1.setAdapter(headerFooterWrapper);
		binding.rf1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				KY_Comm.msgs = null;
				headerFooterWrapper.notifyDataSetChanged();
				nowType = 0;
				start = 0;
				count = 20;
				getMsg();
			}
		});

		adapter_hot = new Adapter_Hot();
		binding.lv2.setLayoutManager(new LinearLayoutManager(this));
		binding.lv2.setHasFixedSize(true);
		binding.lv2.setItemAnimator(new DefaultItemAnimator());
		binding.lv2.addItemDecoration(new A2018_ListViewDecoration(R.dimen.px18, R.color.color_transparent));
		binding.lv2.addOnScrollListener(mOnScrollListener);
		binding.lv2.setAdapter(adapter_hot);

	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		getMsg();
	}

	private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			if (recyclerView == binding.lv1 && !recyclerView.canScrollVertically(1)) {
				// 手指不能向上滑动了
				getMsg();
			}
			if (recyclerView == binding.lv2 && !recyclerView.canScrollVertically(1)) {
				// 手指不能向上滑动了
				getHot();
			}

		}

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
		}
	};
	boolean isRefreshing = false;

	private int start = 0;
	private int count = 20;

	private int nowType = 0; // 1 消息，2 推荐

	private void getHot() {
		if (nowType != 2) {
			nowType = 2;
			start = 0;
			count = 20;
		}

		// TODO:加载推荐

	}

	private void getMsg() {
		if (isRefreshing) {
			return;
		}

		if (nowType != 1) {
			nowType = 1;
			start = 0;
			count = 20;
		}

		// 已取的条数少于请求的条数，说明没有更多数据
		if (start != 0 && KY_Comm.msgs != null && start != KY_Comm.msgs.size()) {
			return;
		}

		if (KY_Comm.user != null) {
			isRefreshing = true;
			binding.rf1.setRefreshing(true);

			HashMap<String, Object> p = new HashMap<String, Object>();
			p.put("accountType", KY_Comm.sl_type);
			p.put("skipCount", start);
			p.put("takeCount", count);
			start += count;
			XwhAPI.get("http://api.server.example:40000/api/MessageCenter/Messages.api", p, ky_handler, 1);
		}

	}

	@Override
	public void doMsg(Message msg) {
		super.doMsg(msg);

		KY_Result result = (KY_Result) msg.obj;

		switch (msg.what) {
		case 1: // messages
			isRefreshing = false;
			binding.rf1.setRefreshing(false);
			if (result.isSuccess()) {
				try {
					if (start == count || KY_Comm.msgs == null) {
						KY_Comm.msgs = KY_Msg.parseList(result.getJsonObject().getString("result"));
					} else {
						KY_Comm.msgs.addAll(KY_Msg.parseList(result.getJsonObject().getString("result")));
					}
					List<Long> unreaded = new ArrayList<Long>();
					for (KY_Msg m : KY_Comm.msgs) {
						if (!m.isIsRead()) {
							unreaded.add(m.getId());
						}
					}
					if (unreaded.size() > 0) {
						String unreadstr = unreaded.toString();
						unreadstr = unreadstr.substring(1, unreadstr.length() - 1);
						HashMap<String, Object> p = new HashMap<String, Object>();
						p.put("ids", unreadstr);
						XwhAPI.get("http://api.server.example:40000/api/MessageCenter/MessagesRead.api", p, ky_handler, 4);

					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				start -= count;
				KY_Comm.xwhMsg(2, binding.lv1, "获取信息失败！");
			}
			headerFooterWrapper.notifyDataSetChanged();
			break;
		case 4: // MessagesRead
			if (result.isSuccess()) {
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	public interface OnItemClickListener {
		void onItemClick(int n);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return getParent().onKeyDown(keyCode, event);
	}

}
