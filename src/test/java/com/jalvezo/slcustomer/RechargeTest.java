/*
 * Recharges device MAC's rental from the pay screen and checks both the lease expiry held by
 * Backend and what the screen shows. Each test starts Device for MAC, reaches the pay screen with
 * its coupons and periods loaded, picks a period and a payment method, then goes through the
 * titled confirmation dialog and reads its message. The expiry is read before and after to tell
 * whether a payment took. PayTask.paidAnswer is static and shared, so it is cleared after every
 * test; views are found by their shown text and dialogs by their title.
 */
package com.jalvezo.slcustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alipay.sdk.app.PayTask;
import com.jalvezo.slcustomer.bean.KY_CustomerCoupon;
import com.jalvezo.slcustomer.jhapi.Activity_JHZF;
import com.jalvezo.slcustomer.ui.OffLineRecharge;
import com.jalvezo.slcustomer.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Device;

/** Recharging device 7's rental (JOBS rows 13-14), from the start with the saved customer. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    /**
     * Also names the device's own Wi-Fi network, "sloan_" followed by this value.
     */
    static final String MAC = "2C3AE8017192";

    @After
    public void unpaid() {
        // Being static, a set answer would otherwise change the outcome of payments in later
        // tests.
        PayTask.paidAnswer = null;
    }

    @Test
    public void aPeriodPaidFromTheWalletMovesTheExpiryAndConfirmingWithoutAPeriodIsMarked() {
        AppRunner run = new AppRunner();
        Device.start(MAC);
        WXPayEntryActivity pay = recharge(run);
        LocalDateTime before = Backend.device(MAC).leaseExpireDateTime;

        // Kept to prove that paying without a period and method opens no new dialog.
        Dialog none = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.btn_go).performClick();
        run.runUntil(() -> false, 300);
        // Both the period label and the WeChat option are marked with an error.
        assertNotNull(((TextView) pay.findViewById(R.id.tv_day)).getError());
        assertNotNull(((TextView) pay.findViewById(R.id.cb_wx)).getError());
        assertEquals(none, ShadowDialog.getLatestDialog());

        // For 15 days the total is 45, all from the wallet, with 0 left to pay outside, so the
        // expiry moves by exactly 15 days.
        period(run, pay, "15天");
        pay.findViewById(R.id.layout_wx).performClick();
        String info = confirm(run, pay);
        assertTrue(info, info.contains("支出总额：45\n钱包支付：45\n实际支付：0"));
        assertEquals(before.plusDays(15), Backend.device(MAC).leaseExpireDateTime);
    }

    @Test
    public void alipayAndTheBankEndUnpaidAndAlipayReleasesTheCoupon() {
        AppRunner run = new AppRunner();
        Device.start(MAC);
        WXPayEntryActivity pay = recharge(run);
        LocalDateTime before = Backend.device(MAC).leaseExpireDateTime;

        click(pay.findViewById(R.id.vp), "新用户10元优惠券");
        assertEquals("新用户10元优惠券", ((TextView) pay.findViewById(R.id.tv_ticket)).getText().toString());
        period(run, pay, "30天");
        pay.findViewById(R.id.layout_zfb).performClick();
        // The list object is kept so a reload can be seen as a different reference.
        List<KY_CustomerCoupon> loaded = KY_Comm.coupons;
        String info = confirm(run, pay);
        // For 30 days with the coupon the total is 80, 50 from the wallet and 30 left for Alipay,
        // which with no answer set ends as cancelled.
        assertTrue(info, info.contains("支出总额：80\n钱包支付：50\n实际支付：30"));
        // The coupons are loaded again as a new list of two, with the reserved coupon first again,
        // so the failed payment released it.
        assertTrue(run.runUntil(() -> KY_Comm.coupons != loaded && KY_Comm.coupons.size() == 2, 5000));
        assertEquals(1, KY_Comm.coupons.get(0).getId()); // reserved, it would not be offered again
        assertEquals("支付未完成：用户取消", snackbar(pay));

        // The bank option also ends unpaid, and the expiry is unchanged.
        pay.findViewById(R.id.layout_jh).performClick();
        confirm(run, pay);
        assertTrue(run.runUntil(() -> "支付失败：用户取消支付".equals(snackbar(pay)), 5000));
        assertEquals(before, Backend.device(MAC).leaseExpireDateTime);
    }

    @Test
    public void theBankPageTakesArgsWithAnEmptyValueOnToTheBank() {
        AppRunner run = new AppRunner();
        Activity_JHZF pay = (Activity_JHZF) run.open(new Intent(AppRunner.app(), Activity_JHZF.class)
                .putExtra("args", "ORDERID=&PAYMENT=0.01"));
        // The form's third child is the control that goes on to the bank; a failure toast proves
        // the page went on despite ORDERID being empty.
        ViewGroup form = (ViewGroup) ((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0);
        form.getChildAt(2).performClick();
        assertTrue(run.runUntil(() -> "支付失败：用户取消支付".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void anOfflineDeviceGetsTheNewExpiryOverItsOwnWifi() {
        AppRunner run = new AppRunner();
        Device.start(MAC);
        WXPayEntryActivity pay = recharge(run);
        // With this answer the Alipay payment is treated as completed.
        PayTask.paidAnswer = Map.of("resultStatus", "9000", "result", "{\"code\":\"10000\"}", "memo", "");

        period(run, pay, "15天");
        pay.findViewById(R.id.layout_zfb).performClick();
        // Set again on every poll of the wait below, so the device stays offline whatever it
        // writes meanwhile.
        Runnable lost = () -> Backend.device(MAC).hb = LocalDateTime.now().minusHours(1); // it lost the internet
        lost.run();
        pay.findViewById(R.id.btn_go).performClick();
        assertTrue(run.runUntil(() -> {
            lost.run();
            return dialog("当前设备不在线") != null;
        }, 5000));
        // The negative button goes on without the device online; the pay confirmation follows and
        // then the offline recharge screen.
        dialog("当前设备不在线").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        accept(run, pay);
        OffLineRecharge offline = (OffLineRecharge) run.next(5000);

        // The offline screen reaches the device through the gateway address of the current Wi-Fi.
        WifiManager wifi = (WifiManager) AppRunner.app().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007F; // 127.0.0.1, where the device stand-in listens
        shadowOf(wifi).setDhcpInfo(dhcp);
        WifiConfiguration[] joining = new WifiConfiguration[1];
        // The screen adds a network whose SSID is the quoted "sloan_" name; polling keeps it for
        // its networkId.
        assertTrue(run.runUntil(() -> (joining[0] = network(wifi, "\"sloan_" + MAC + "\"")) != null, 10000));
        // Back during the transfer must leave the screen open.
        offline.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(offline.isFinishing()); // not while it runs
        WifiInfo joined = ShadowWifiInfo.newInstance();
        // Reporting a connection to that network id lets the screen go on to talk to the device.
        shadowOf(joined).setNetworkId(joining[0].networkId);
        shadowOf(wifi).setConnectionInfo(joined);

        TextView err = offline.findViewById(R.id.tv_err);
        // The error label stays empty until the transfer ends, which may take up to 40 s.
        assertTrue(run.runUntil(() -> err.getText().length() > 0, 40000));
        assertEquals("设置成功", err.getText().toString());
        // The device keeps its expiry to the minute, so the server's value is truncated to minutes
        // before comparing.
        assertEquals(Backend.device(MAC).leaseExpireDateTime.truncatedTo(ChronoUnit.MINUTES), Device.expiry(MAC));
    }

    /** The start with the saved customer, then 充值 on the device home, its periods and coupons loaded. */
    static WXPayEntryActivity recharge(AppRunner run) {
        Main main = run.startSaved();
        // The recharge button sits in the current child activity of the device home.
        main.getLocalActivityManager().getCurrentActivity().findViewById(R.id.tv_cz).performClick();
        WXPayEntryActivity pay = (WXPayEntryActivity) run.next(2000);
        // The screen is ready once two coupons are loaded, the pager is shown and its private args
        // field has been set.
        assertTrue(run.runUntil(() -> KY_Comm.coupons != null && KY_Comm.coupons.size() == 2
                && pay.findViewById(R.id.vp).isShown() && ReflectionHelpers.getField(pay, "args") != null, 5000));
        return pay;
    }

    /** Chooses a period in the period dialog. */
    static void period(AppRunner run, WXPayEntryActivity pay, String days) {
        pay.findViewById(R.id.layout_more).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.lay_s).performClick();
        // Gives the period list 100 ms to fill before its row is found by text.
        run.runUntil(() -> false, 100);
        click(d.findViewById(R.id.lv), days);
        d.findViewById(R.id.btn_go).performClick();
        assertEquals(days, ((TextView) pay.findViewById(R.id.tv_day)).getText().toString());
    }

    /** 支付, then 确认 in the pay confirmation; gives what it showed. */
    static String confirm(AppRunner run, WXPayEntryActivity pay) {
        pay.findViewById(R.id.btn_go).performClick();
        return accept(run, pay);
    }

    static String accept(AppRunner run, WXPayEntryActivity pay) {
        // Waits for the dialog titled 支付确认; its message lists the total, wallet and outside
        // amounts.
        assertTrue(run.runUntil(() -> dialog("支付确认") != null, 5000));
        AlertDialog d = dialog("支付确认");
        String info = ((TextView) d.findViewById(android.R.id.message)).getText().toString();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the app for 500 ms so the payment started by the button can act.
        run.runUntil(() -> false, 500);
        return info;
    }

    static AlertDialog dialog(String title) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null when the latest dialog is not a showing AlertDialog or has another title, so it can
        // be polled inside runUntil.
        if (!(d instanceof AlertDialog) || !d.isShowing()) return null;
        TextView t = d.findViewById(androidx.appcompat.R.id.alertTitle);
        return t != null && title.equals(t.getText().toString()) ? (AlertDialog) d : null;
    }

    /** Taps the row or page showing the text. */
    static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static View find(View v, String text) {
        // Depth-first, first TextView whose text contains the given text, so "15天" would also
        // match a label "115天".
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    static String snackbar(Activity a) {
        TextView t = a.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        // Null when no snackbar is shown, so callers compare with the literal first.
        return t == null ? null : t.getText().toString();
    }

    static WifiConfiguration network(WifiManager wifi, String ssid) {
        // WifiConfiguration keeps SSIDs in quotes, so callers pass the name quoted.
        for (WifiConfiguration c : wifi.getConfiguredNetworks()) if (ssid.equals(c.SSID)) return c;
        return null;
    }
}
