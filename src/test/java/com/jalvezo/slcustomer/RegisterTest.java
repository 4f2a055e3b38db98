/*
 * Covers registering with an SMS code and resetting a forgotten password, both reached from the
 * login screen, and checks the errors shown under each field and what the backend recorded. Each
 * test instance opens LoginActivity in a field initializer, so every test begins there and follows
 * a link from it. Results of finished screens are handed to the screens that started them by hand.
 * Backend.sms gives the text sent to a phone, or null when none was, which lets a test fill in the
 * code as the phone would.
 */
package com.jalvezo.slcustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jalvezo.slcustomer.ui.Activity_Webview;
import com.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import backend.Backend;

/** Register with an SMS code, reset a forgotten password (both from LoginActivity), the agreement page. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    final AppRunner run = new AppRunner();
    /**
     * Each test instance opens its own login screen with its own runner.
     */
    final Activity login = run.open(new Intent(AppRunner.app(), LoginActivity.class));

    @Test
    public void aNewCustomerRegistersWithTheSmsCodeAndIsLoggedIn() {
        Activity reg = openFromLogin(R.id.tv_reg, UserRegActivity.class);
        click(reg, R.id.tv_xieyi);
        // follow returns the screen the last tap started.
        Activity_Webview page = (Activity_Webview) run.follow();
        assertEquals("http://www.app-server.example:40000/notes/UserAgreement",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        type(reg, R.id.ed_mobile, "13900000009");
        click(reg, R.id.btn_getsms);
        assertTrue(run.runUntil(() -> text(reg, R.id.btn_getsms).equals("获取成功"), 5000));
        // the phone receives the code and the app fills it in
        AppRunner.app().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu("10650000000000000000", Backend.sms("13900000009"))}));
        // Runs the receiver, which writes the four digits from the message into the code field.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Backend.sms("13900000009").contains(text(reg, R.id.ed_sms)));
        assertEquals(4, text(reg, R.id.ed_sms).length());
        // a new code only after 60 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(reg.findViewById(R.id.btn_getsms).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(reg.findViewById(R.id.btn_getsms).isEnabled());

        type(reg, R.id.ed_pass1, "newpass1");
        type(reg, R.id.ed_pass2, "newpass1");
        type(reg, R.id.ed_code, "100001"); // the seeded customer's share code
        click(reg, R.id.btn_getcode); // the scan reads nothing: the typed code stays
        // The scan screen returns without data, so the typed code stays.
        back(run.follow(), reg);
        assertEquals("100001", text(reg, R.id.ed_code));
        click(reg, R.id.btn_go);
        assertTrue(run.runUntil(reg::isFinishing, 5000));
        // The finished register screen's result lets login go on to Main as the new account.
        back(reg, login);
        assertEquals(Main.class, run.next(10000).getClass());
        assertEquals("13900000009", KY_Comm.user.getUserName());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        Activity find = openFromLogin(R.id.tv_find, UserFindPasswordActivity.class);
        type(find, R.id.ed_mobile, "13800000001");
        click(find, R.id.btn_getsms);
        assertTrue(run.runUntil(() -> Backend.sms("13800000001") != null, 5000));
        // Only the digits of the SMS text are kept as the code.
        type(find, R.id.ed_sms, Backend.sms("13800000001").replaceAll("[^0-9]", ""));
        type(find, R.id.ed_pass1, "secret2");
        type(find, R.id.ed_pass2, "secret3"); // no check of its own that they match: the server's text shows
        click(find, R.id.btn_go);
        // The mismatch is reported under the second password only once the server answers.
        assertTrue(run.runUntil(() -> text(find, R.id.tv_pass2_err).equals("输入密码不一致"), 5000));
        type(find, R.id.ed_pass2, "secret2");
        click(find, R.id.btn_go);
        assertTrue(run.runUntil(find::isFinishing, 5000));
        back(find, login);
        assertEquals(Main.class, run.next(10000).getClass());
        assertEquals("secret2", KY_Comm.user.getPassword());

        // Logging in again with the old password must now fail.
        Activity again = run.open(new Intent(AppRunner.app(), LoginActivity.class));
        type(again, R.id.username, "13800000001");
        type(again, R.id.password, "secret1");
        click(again, R.id.btn_go);
        assertTrue(run.runUntil(() -> text(again, R.id.tv_err2).contains("密码错误"), 5000));
    }

    @Test
    public void badInputIsShownAtItsFieldAndCreatesNothing() {
        Activity reg = openFromLogin(R.id.tv_reg, UserRegActivity.class);
        // A ten-digit number is refused before any request is made.
        type(reg, R.id.ed_mobile, "1390000000");
        click(reg, R.id.btn_getsms);
        assertEquals("无效手机号码", text(reg, R.id.tv_mobile_err));

        type(reg, R.id.ed_mobile, "13900000009");
        type(reg, R.id.ed_sms, "123");
        type(reg, R.id.ed_pass1, "newpass1");
        type(reg, R.id.ed_pass2, "newpass2");
        click(reg, R.id.btn_go);
        assertEquals("验证码必须是4位", text(reg, R.id.tv_sms_err));
        type(reg, R.id.ed_sms, "1234");
        click(reg, R.id.btn_go);
        assertEquals("2次输入密码不一致", text(reg, R.id.tv_pass1_err));

        type(reg, R.id.ed_pass2, "newpass1");
        // All fields are valid, so the refusal comes from the server.
        click(reg, R.id.btn_go); // no code was sent to this phone
        assertTrue(run.runUntil(() -> text(reg, R.id.tv_sms_err).equals("输入SMS验证码错误"), 5000));
        type(reg, R.id.ed_mobile, "13800000001");
        click(reg, R.id.btn_go);
        assertTrue(run.runUntil(() -> text(reg, R.id.tv_mobile_err).equals("账号已经存在"), 5000));
        assertFalse(reg.isFinishing());

        // The reset screen says the account does not exist, and no SMS was recorded for it.
        Activity find = run.open(new Intent(AppRunner.app(), UserFindPasswordActivity.class));
        type(find, R.id.ed_mobile, "13900000009");
        click(find, R.id.btn_getsms);
        assertTrue(run.runUntil(() -> text(find, R.id.tv_mobile_err).equals("账号不存在"), 5000)); // nothing was created
        assertNull(Backend.sms("13900000009"));
    }

    Activity openFromLogin(int link, Class<?> screen) {
        click(login, link);
        Activity a = run.follow();
        assertEquals(screen, a.getClass());
        return a;
    }

    /** The system hands a finished screen's result to the one that started it. */
    static void back(Activity from, Activity to) {
        // The starting screen gets from's original intent as the request, with from's result code
        // and data.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A GSM SMS-DELIVER PDU from the sender, its text in UCS-2. */
    static byte[] pdu(String from, String text) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(0); // no service centre
        b.write(4); // SMS-DELIVER
        // Counts digits, not bytes, of the sender's address.
        b.write(from.length());
        // Type-of-address byte for the sender.
        b.write(0x81);
        // Digits go as swapped nibble pairs, padded with F when odd; e.g. "12345" becomes 0x21,
        // 0x43, 0xF5.
        String digits = from.length() % 2 == 0 ? from : from + "F";
        for (int i = 0; i < digits.length(); i += 2)
            b.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        b.write(0); // protocol
        b.write(8); // UCS-2
        b.writeBytes(new byte[]{0x42, 0x10, 0x10, 0, 0, 0, 0x23}); // 2024-01-01 00:00:00 +8
        // UTF-16BE gives the UCS-2 bytes; the length byte counts octets, e.g. four characters give
        // 8.
        byte[] ud = text.getBytes(StandardCharsets.UTF_16BE);
        b.write(ud.length);
        b.writeBytes(ud);
        return b.toByteArray();
    }
}
