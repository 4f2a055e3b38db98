/*
 * Wallet screen. On creation it fills in one device's name and lease status, the user's wallet
 * balance and a linked-sale amount from the shared KY_Comm state. Taps are routed to the points,
 * coupon, linked-sale and recharge screens. The device shown is the one whose id matches the
 * user's default-show id, falling back to the first in the list. For a charge-type device the
 * status is a remaining-time label derived from its lease expiry; other devices read as never
 * expiring. Nothing is fetched here, so the values are whatever KY_Comm held when the screen
 * opened.
 */
package com.jalvezo.slcustomer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_Equipment;
import com.jalvezo.slcustomer.databinding.AWalletBinding;
import com.jalvezo.slcustomer.wxapi.WXPayEntryActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.TimeZone;

public class A2018_Wallet extends KY_Activity {

    private AWalletBinding walletBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        walletBinding = DataBindingUtil.setContentView(this, R.layout.a_wallet);

        walletBinding.layTitle.tvTitle.setVisibility(View.INVISIBLE);

        // The device block is skipped when the list is null or empty, which leaves the layout's
        // default texts.
        if(KY_Comm.equipments!=null && KY_Comm.equipments.size()>0){
            KY_Equipment equipment = KY_Comm.getEquipmentById(KY_Comm.user.getDefaultShowId());

            if(equipment==null) equipment = KY_Comm.equipments.get(0);

            walletBinding.tvName.setText(equipment.getName());

            if(KY_Comm.isChargeEquipment(equipment)){
                String s = "永不过期";

                // No expiry string gives the not-recharged label. An expiry string that parses to
                // null is shown as the raw string.
                if(!TextUtils.isEmpty(equipment.getLeaseExpireDateTime())){
                    Date today = new Date();
                    Date expire = KyUnits.StringToDate(equipment.getLeaseExpireDateTime());

                    if(expire!=null){
                        if(expire.getTime() < today.getTime()){//过期
                            s = "已过期";
                        }
                        else {
                            // These are local calendar day numbers: epoch milliseconds plus the
                            // zone offset, divided by one day of milliseconds.
                            int d1 = (int)((today.getTime() + TimeZone.getDefault().getOffset(today.getTime()))/(1000*60*60*24));
                            int d2 = (int)((expire.getTime() + TimeZone.getDefault().getOffset(expire.getTime()))/(1000*60*60*24));
                            // On a later day the count includes both ends: today day 100 and
                            // expiry day 102 give 3天. On the same day the remaining time is shown
                            // instead: 150 minutes left gives 2时30分.
                            if(d2>d1){
                                long minute = ((expire.getTime() - today.getTime() ) % (1000*60*60*24))/(1000*60);
                                s =  String.format("%s天",String.valueOf((d2-d1)+1));
                            }
                            else{
                                long minute = ((expire.getTime() - today.getTime() )/1000/60);
                                s = String.format("%s时%s分",String.valueOf(minute/60),String.valueOf(minute%60));
                            }
                        }
                    }
                    else{
                        s = equipment.getLeaseExpireDateTime();
                    }
                }
                else{
                    s = "未充值";
                }

                walletBinding.tvDays.setText(s);
            }
            else{
                walletBinding.tvDays.setText("永不过期");
            }
        }

        if(KY_Comm.user.getCustomerWallet()!=null){
            BigDecimal b = KY_Comm.user.getCustomerWallet();
            // HALF_DOWN rounds an exact tie downwards, so 12.345 shows as 12.34 while 12.346 shows
            // as 12.35.
            b = b.setScale(2, RoundingMode.HALF_DOWN);
            walletBinding.tvHb.setText(String.format("金额：%s元" ,b.toString()));
        }

        // Shown only for a linked sale with a non-zero id and an amount. The same id check gates
        // the click below.
        if(KY_Comm.customerlinksale!=null && KY_Comm.customerlinksale.getId()!=0 && KY_Comm.customerlinksale.getAmout()!=null){
            BigDecimal b = KY_Comm.customerlinksale.getAmout();
            b = b.setScale(2, RoundingMode.HALF_DOWN);
            walletBinding.tvCustomerlinksale.setText(String.format("金额：%s元" ,b.toString()));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if(v==walletBinding.imgJf){
            Intent intent = new Intent(A2018_Wallet.this, A2018_Jf.class);
            startActivity(intent);
        }

        if(v==walletBinding.imgYhj){
            Intent intent = new Intent(A2018_Wallet.this, A2018_Yhq.class);
            startActivity(intent);
        }

        // Any of the three linked-sale views opens the detail screen, but only when a linked sale
        // with a non-zero id exists.
        if(v==walletBinding.imgCustomerlinksale || v==walletBinding.tvCustomerlinksale || v==walletBinding.layCustomerlinksale){
            if (KY_Comm.customerlinksale != null && KY_Comm.customerlinksale.getId()!=0) {
                Intent intent = new Intent(A2018_Wallet.this, activity_Wallet.class);
                startActivity(intent);
            }
        }

        if(v==walletBinding.btnCz){
            Intent intent = new Intent(A2018_Wallet.this, WXPayEntryActivity.class);
            startActivity(intent);
        }
    }

}
