package com.jalvezo.slcustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.jalvezo.slcustomer.bean.KY_User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void withoutASavedUserTheStartEndsOnTheLoginButton() {
        AppRunner run = new AppRunner();
        A2018_AppStart start = (A2018_AppStart) run.launch();
        View[] go = new View[1];
        assertTrue(run.runUntil(() -> (go[0] = start.findViewById(R.id.btn_go)) != null && go[0].isShown(), 10000));
        go[0].performClick();
        assertEquals(LoginActivity.class, run.next(2000).getClass());
    }

    @Test
    public void withASavedCustomerTheStartLogsInAndOpensMain() {
        AppRunner run = new AppRunner();
        KY_User u = new KY_User();
        u.setUserName("13800000001");
        u.setPassword("secret1");
        KY_Comm.user = u;
        KY_Comm.getInstance().saveUser(AppRunner.app());
        KY_Comm.user = null;

        run.launch();
        Activity main = run.next(15000);
        System.out.println(AppRunner.screen(main));
        assertEquals(Main.class, main.getClass());
        assertEquals("张三", KY_Comm.user.getSurName());
        assertEquals("2C3AE8017192", KY_Comm.equipments.get(0).getMac());
    }
}
