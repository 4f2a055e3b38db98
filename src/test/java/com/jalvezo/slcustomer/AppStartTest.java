package com.jalvezo.slcustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
}
