/*
 * Drives the login screen from the app's launch. login() waits for the start's button, opens
 * LoginActivity and submits, and type() refills the same screen for another try. One test follows
 * a good login through Main's tabs, the saved user and the back-key prompt. The other checks the
 * local refusal and the server's refusal.
 */
package com.jalvezo.slcustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    final AppRunner run = new AppRunner();

    /** From the start's "去登录" button to LoginActivity, then types the user and taps 登录. */
    Activity login(String user, String pass) {
        Activity start = run.launch();
        View[] go = new View[1];
        // Waits until the view is both present and shown before clicking it.
        assertTrue(run.runUntil(() -> (go[0] = start.findViewById(R.id.btn_go)) != null && go[0].isShown(), 10000));
        go[0].performClick();
        Activity login = run.next(2000);
        return type(login, user, pass);
    }

    static Activity type(Activity login, String user, String pass) {
        ((TextView) login.findViewById(R.id.username)).setText(user);
        ((TextView) login.findViewById(R.id.password)).setText(pass);
        login.findViewById(R.id.btn_go).performClick();
        return login;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theCustomerLogsInAndGoesThroughTheThreeTabs() {
        login("13800000001", "secret1");
        Main main = (Main) run.next(15000);
        assertEquals(A2018_Equipment.class, main.getLocalActivityManager().getCurrentActivity().getClass());

        // Clearing the static state before loadUser proves that the password comes from storage,
        // not from what the login left in memory.
        AppRunner.freshProcess();
        KY_Comm.getInstance().loadUser(AppRunner.app());
        assertEquals("secret1", KY_Comm.user.getPassword());

        BottomNavigationView nav = main.findViewById(R.id.navigation);
        nav.setSelectedItemId(R.id.navigation_fun2);
        // Idles 300 ms so the work posted by the tab switch runs before the current activity is
        // read.
        run.runUntil(() -> false, 300);
        assertEquals(Msg.class, main.getLocalActivityManager().getCurrentActivity().getClass());
        nav.setSelectedItemId(R.id.navigation_fun4);
        assertEquals("13800000001", text(main.getLocalActivityManager().getCurrentActivity(), R.id.tv_username));

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only shows the exit hint, and Main must stay open.
        assertTrue(run.runUntil(() -> AppRunner.screen(main).contains("再按一次退出程序"), 5000));
        assertFalse(main.isFinishing());
    }

    @Test
    public void anEmptyPasswordIsRefusedAtOnceAndAWrongOneGetsTheServersMessage() {
        Activity login = login("13800000001", "");
        assertEquals("必填字段", text(login, R.id.tv_err2));
        // An empty password is refused before any request, so there is no dialog and no session
        // cookie.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(XwhAPI.appCookie);

        type(login, "13800000001", "secret2");
        assertTrue(run.runUntil(() -> text(login, R.id.tv_err2).equals("错误:密码错误"), 5000));
        // After the server's refusal the button is enabled again, and no next screen has been
        // started.
        assertTrue(login.findViewById(R.id.btn_go).isEnabled());
        assertNull(run.follow());
    }
}
