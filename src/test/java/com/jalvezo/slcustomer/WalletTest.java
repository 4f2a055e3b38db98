/*
 * Drives the app under Robolectric from Main's Mine tab into the wallet screens, and checks what
 * they show and which activities they start. JUnit makes a new instance for each test, so each
 * test has its own AppRunner. mine() starts from the saved customer and switches tabs; tap()
 * clicks a view and waits up to two seconds for the activity that opens. The coupon test builds
 * the list adapter directly, with no screen. The withdraw test fills its form through type().
 */
package com.jalvezo.slcustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalvezo.slcustomer.adapter.Adapter_Coupon;
import com.jalvezo.slcustomer.bean.KY_CustomerCoupon;
import com.jalvezo.slcustomer.ui.activity_Discharge;
import com.jalvezo.slcustomer.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Main's third tab, GL, and the wallet it opens: balance, coupons, the linked-sales log and withdrawals. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    final AppRunner run = new AppRunner();

    /** The start with the seeded customer saved on the phone, then the Mine tab. */
    GL mine() {
        Main main = run.startSaved();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_fun4);
        // The tab's activity is read back from Main's LocalActivityManager right after the
        // selection; the cast holds only while the fourth navigation item hosts GL.
        return (GL) main.getLocalActivityManager().getCurrentActivity();
    }

    Activity tap(Activity a, int id) {
        a.findViewById(id).performClick();
        return run.next(2000);
    }

    @Test
    public void theMinePageSharesTheSalesCodeAndTheWalletShowsBalanceDaysAndCouponsToPickForARecharge() throws Exception {
        GL gl = mine();
        gl.findViewById(R.id.lay_sharecode).performClick();
        ViewGroup custom = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.custom);
        // The QR bitmap's ARGB pixels go to RGBLuminanceSource, and ZXing's QRCodeReader decodes
        // them; the text must be the share link with the customer's share code 800002.
        Bitmap qr = ((BitmapDrawable) ((ImageView) custom.getChildAt(0)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("http://www.server.example:40000/Share?customerShareCode=800002", new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText());

        Activity wallet = tap(gl, R.id.lay_bag);
        String shown = AppRunner.screen(wallet);
        // The wallet must show the days left and the two amounts in this order, taken from the
        // backend's seeded customer.
        assertTrue(shown, shown.contains("[剩余天数] [21天] [充值] [红包] [金额：50.00元] [金额：88.50元]"));

        A2018_Yhq yhq = (A2018_Yhq) tap(wallet, R.id.img_yhj);
        // Coupons load after the screen opens, so the test waits up to ten seconds for the first
        // of two cards.
        assertTrue(run.runUntil(() -> AppRunner.screen(yhq).contains("[1/2] [新用户10元优惠券]"), 10000));
        View stack = yhq.findViewById(R.id.card_stack_view);
        float x = stack.getWidth() / 2f, y = stack.getHeight() / 2f;
        // A swipe: down at the stack's centre, then move and up at x 0 on the same row, which
        // drags half the stack's width to the left and moves the stack from card 1/2 to 2/2.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
            stack.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? x : 0, y, 0));
        assertTrue(AppRunner.screen(yhq).contains("[2/2] [通用5元优惠券]"));
        yhq.findViewById(R.id.img_bb).performClick();
        // The start is read from the application's shadow, not the activity's, as
        // getNextStartedActivity queues it there.
        Intent recharge = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), recharge.getComponent().getClassName());
        // The default of 0 makes a missing extra fail against the expected -3.
        assertEquals(-3, recharge.getIntExtra("couponId", 0));
    }

    @Test
    public void aCouponThatCannotBeUsedIsGreyedInTheCouponList() {
        Adapter_Coupon adapter = new Adapter_Coupon(AppRunner.app());
        // A single coupon with enable false is enough to check how a disabled coupon is drawn.
        adapter.coupons = KY_CustomerCoupon.parseList("[{\"id\":2,\"remark\":\"5元优惠券\",\"enable\":false}]");
        TextView remark = adapter.getView(0, null, new ListView(AppRunner.app())).findViewById(R.id.tv_remark);
        assertEquals(AppRunner.app().getColor(R.color.slTabTextColor_unselected_new), remark.getCurrentTextColor());
    }

    @Test
    public void aWithdrawWithAnEmptyFieldIsRefusedOneWithinTheBalanceLowersItAndIsLogged() {
        // Three screens in a row: Mine, then the wallet, then the linked-sales log.
        Activity log = tap(tap(mine(), R.id.lay_bag), R.id.lay_customerlinksale);
        assertTrue(run.runUntil(() -> AppRunner.screen(log).contains("[金额：88.50元] [提现到支付宝] [提现]"), 10000));
        activity_Discharge out = (activity_Discharge) tap(log, R.id.imgConfig1);
        type(out, R.id.view_mc, "张三");
        type(out, R.id.view_zh, "zs@example.com");
        type(out, R.id.view_mm, "secret1");
        out.findViewById(R.id.discharge).performClick();
        // With the amount empty, only the amount field gets the error, the name field gets none,
        // and the button stays enabled so the form can be sent again.
        assertEquals("必填", ((TextView) out.findViewById(R.id.tv_je)).getError());
        assertNull(((TextView) out.findViewById(R.id.tv_mc)).getError());
        assertTrue(out.findViewById(R.id.discharge).isEnabled());
        type(out, R.id.view_je, "abc");
        out.findViewById(R.id.discharge).performClick();
        assertEquals("金额格式错误", ((TextView) out.findViewById(R.id.tv_je)).getError());

        type(out, R.id.view_je, "20.5");
        out.findViewById(R.id.discharge).performClick();
        TextView result = out.findViewById(R.id.tv_total);
        assertTrue(run.runUntil(() -> result.getText().toString().equals("提现成功！"), 10000));
        // Robolectric does not hand a result from one activity to another, so the test finishes
        // the form and passes its result code and intent to the log, matching the log's for-result
        // request.
        out.finish();
        shadowOf(log).receiveResult(shadowOf(log).getNextStartedActivityForResult().intent,
                shadowOf(out).getResultCode(), shadowOf(out).getResultIntent());
        assertTrue(run.runUntil(() -> AppRunner.screen(log).contains("[提现到支付宝zs@example.com（张三）] [提现]"), 10000));

        // A fresh launch, then opening the wallet, checks the balance the server kept: 88.50 minus
        // 20.5 leaves 68.00.
        run.launch();
        run.next(15000);
        assertTrue(AppRunner.screen(run.open(new Intent(AppRunner.app(), A2018_Wallet.class))).contains("[金额：68.00元]"));
    }

    /** Fills a field of the withdraw form through its input dialog. */
    void type(Activity a, int field, String text) {
        a.findViewById(field).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText e = (EditText) ((ViewGroup) d.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        e.setText(text);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the dialog's button posted, so the field shows its
        // new text before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
