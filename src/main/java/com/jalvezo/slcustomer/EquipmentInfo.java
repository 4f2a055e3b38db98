/*
 * Shows one device's details and asks the device for two status replies over UDP. onCreate picks
 * the device from KY_Comm.equipments using the "index" extra, fills the views through showMe, and
 * then sends the SL_FUN_03 request tagged 2. doMsg decodes that reply into fun_03, repaints, and
 * sends the SL_FUN_01 request tagged 3, whose reply fills fun01. Clicks open web pages or other
 * screens, and some of them pass the device along as the "e" extra.
 */
package com.jalvezo.slcustomer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_Equipment;
import com.jalvezo.slcustomer.bean.KY_EquipmentModel;
import com.jalvezo.slcustomer.bean.SL_FUN_01;
import com.jalvezo.slcustomer.bean.SL_FUN_03;
import com.jalvezo.slcustomer.databinding.AEquipmentInfoBinding;
import com.jalvezo.slcustomer.ui.Activity_Webview;
import com.jalvezo.slcustomer.ui.OffLineRecharge;

public class EquipmentInfo extends KY_Activity
{
	private AEquipmentInfoBinding binding;
	private KY_Equipment equipment;
	private int index;
	private KY_EquipmentModel equipmentModel;
	private SL_FUN_01 fun01;
	private SL_FUN_03 fun_03;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.a_equipment_info);
		binding.layTitle.tvTitle.setText("设备信息");
		int index = getIntent().getIntExtra("index", 0);
		// The "index" extra defaults to 0, so a missing extra shows the first device. An index
		// outside the list makes get throw.
		equipment = KY_Comm.equipments.get(index);
		equipmentModel = KY_Comm.findEquipmentModelById(equipment.getEquipmentModelId());
		showMe();
		sendML(SL_FUN_03.STRING_SEND, 2);
	}

	private void showMe()
	{	
		// Clears any background so that only the icon chosen by KY_Comm.getIcon shows.
		binding.imgDev.setBackgroundResource(0);
		binding.imgDev.setImageResource(KY_Comm.getIcon(equipment));
		binding.tvDevname.setText(equipment.getName());
		binding.tvModelname.setText(equipment.getEquipmentModelName());
		binding.tvModel.setText(equipment.getEquipmentFactoryModel());
		binding.tvMac.setText(equipment.getMac());
		binding.tvSn.setText(equipment.getFactorySerialNumber());
		// For this one factory model the rent section is hidden. A null factory model would throw
		// here.
		if(equipment.getEquipmentFactoryModel().equals("KY-YCZ-CG6-X5"))
		{
			binding.layRent.setVisibility(View.GONE);
		}
		// Lease devices show their expiry, parsed from getLeaseExpireDateTime and printed again in
		// the shared date-time format. Bought-out devices show a fixed long-term label instead.
		binding.tvRentstatus.setText(equipment.isLeaseCharge()?"租赁":"买断");
		if(equipment.isLeaseCharge())
		{
			binding.tvDatatime.setText(KY_Comm.datetimeToStr(KY_Comm.strToDate(equipment.getLeaseExpireDateTime())));
		}else
		{
			binding.tvDatatime.setText("长期有效");
		}
		// The manual link is set again on every repaint, so the manual click always opens this
		// fixed page.
		equipment.setManualUrl("http://manual.example:40000/notes/UserGuide");
		// E5 devices get no recharge button.
		if (KY_Comm.isE5(equipment)) {
			binding.btnCharge.setVisibility(View.GONE);

		}
		binding.tvManual.setText(Html.fromHtml("<u>使用说明</u>"));
		binding.tvErr.setText(Html.fromHtml("<u>常见故障</u>"));
	}

	// Encrypts the command and sends it to the device through the forwarding server
	private void sendML(String cmd,int mag)
	{		
		// Without heartbeat data there is no remote address and no cipher index, so nothing is
		// sent and the reply chain in doMsg never starts.
		if(equipment.getHbData()==null){return;}
		// The "320" prefix frames the command, and doMsg checks replies for the same prefix.
		// Encoding and decoding both use the heartbeat index and the device keys.
		String cmd_encipher = KyUnits.KyEncode("320"+cmd, equipment.getHbData().getIndex(), equipment.getEncipherKeys());
		// The request goes to a relay host as a "forward&ip&port&payload" string. mag tags the
		// request, and doMsg handles tags 2 and 3, which match the two sends.
		XwhAPI.udpsend("relay.example", 8888, "forward&"+equipment.getHbData().getRemoteIP()+"&"+equipment.getHbData().getRemotePort()+"&"+cmd_encipher, mag, ky_handler);
	}

	@Override
	public void doMsg(Message msg)
	{
		super.doMsg(msg);
		switch(msg.what)
		{
			case 2:
				// Only replies whose arg1 is 1 are decoded. Any other reply stops the chain, so
				// the SL_FUN_01 request is never sent.
				if(msg.arg1==1)
				{
					String cmd = KyUnits.KyDecode((String)msg.obj, equipment.getHbData().getIndex(), equipment.getEncipherKeys());
					if(cmd.startsWith("320"))
					{
						System.out.println("___________________________");
						System.out.println(cmd);
						// Drops the three-character "320" prefix before parsing.
						fun_03 = SL_FUN_03.parse(cmd.substring(3));
						if(fun_03!=null)
						{
							showMe();
						}
						
						// The second query is sent after any "320" reply, even when parsing
						// returned null.
						sendML(SL_FUN_01.STRING_SEND, 3);
					}
				}
				break;
			case 3:
				if(msg.arg1==1)
				{
					String cmd = KyUnits.KyDecode((String)msg.obj, equipment.getHbData().getIndex(), equipment.getEncipherKeys());
					if(cmd.startsWith("320"))
					{
						fun01 = SL_FUN_01.parse(cmd.substring(3));
						showMe();
					}
				}
				break;
		}
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		// Each branch compares the clicked view with one bound view, and separate ifs are safe
		// because at most one can match.
		if(v == binding.tvManual)
		{
			Intent intent = new Intent(this, Activity_Webview.class);
			intent.putExtra("url", equipment.getManualUrl());
			startActivity(intent);
		}
		if(v == binding.tvErr)
		{
			Intent intent = new Intent(this, Activity_Webview.class);
			intent.putExtra("url", equipment.getFaultManualUrl());
			startActivity(intent);
		}
		if(v == binding.btnWifi) {
			Intent intent = new Intent(this, AddDevice.class);
			intent.putExtra("wifi",true);
			intent.putExtra("e",equipment);
			startActivity(intent);
		}
		if (v == binding.btnCharge) {
			Intent intent = new Intent(this, OffLineRecharge.class);
			intent.putExtra("e",equipment);
			startActivity(intent);

		}
	}

}
