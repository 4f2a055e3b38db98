package com.jalvezo.slcustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void withASavedCustomerTheStartLogsInAndOpensMain() {
        AppRunner run = new AppRunner();
        AppRunner.savedUser("13800000001", "secret1");

        run.launch();
        Activity main = run.next(15000);
        System.out.println(AppRunner.screen(main));
        assertEquals(Main.class, main.getClass());
        assertEquals("张三", KY_Comm.user.getSurName());
        assertEquals("2C3AE8017192", KY_Comm.equipments.get(0).getMac());
    }

    @Test
    public void aSavedPasswordThatTheServerRefusesLeavesTheStartAtItsLoginButton() {
        AppRunner run = new AppRunner();
        AppRunner.savedUser("13800000001", "changed");

        Activity start = run.launch();
        assertTrue(run.runUntil(() -> start.findViewById(R.id.btn_go) != null, 15000));
        View go = start.findViewById(R.id.btn_go);
        // Idles three more seconds after the button appears, then checks that it is the same view
        // object, so any late retry that rebuilt the screen fails the test.
        run.runUntil(() -> false, 3000);
        assertSame(go, start.findViewById(R.id.btn_go)); // no new login and no new screen
    }
}
