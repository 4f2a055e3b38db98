package com.jalvezo.slcustomer;

import android.app.Activity;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.Device;

/**
 * The app's start (the README's start command): the backend and the customer's purifier come up
 * on this machine, the app is launched from the launcher under Robolectric, and each screen it
 * reaches is printed with its texts. -Dstart.user=phone/password starts as a phone on which that
 * user logged in before; without it, the phone has no saved user and the login button is tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void server() {
        Backend.start();
    }

    @Test
    public void start() {
        AppRunner run = new AppRunner();
        Device.start("2C3AE8017192");
        AppRunner.onWifi("home", "sloan_2C3AE8017192"); // the phone is on Wi-Fi, the purifier's access point in reach
        String user = System.getProperty("start.user");
        if (user != null) AppRunner.savedUser(user.split("/")[0], user.split("/")[1]);
        Activity screen = run.launch();
        String shown = AppRunner.screen(screen);
        System.out.println("SCREEN " + shown);
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            run.runUntil(() -> false, 300);
            Activity next = run.follow();
            if (next != null) screen = next;
            String now = AppRunner.screen(screen);
            if (!now.equals(shown)) {
                System.out.println("SCREEN " + now);
                shown = now;
                end = System.currentTimeMillis() + 8000;
            }
            View go = screen.findViewById(R.id.btn_go);
            if (screen instanceof A2018_AppStart && go != null && go.isShown()) {
                System.out.println("TAP " + ((android.widget.TextView) go).getText());
                go.performClick();
            }
        }
    }
}
