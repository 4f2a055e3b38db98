package com.jalvezo.slcustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalvezo.slcustomer.bean.KY_User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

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
