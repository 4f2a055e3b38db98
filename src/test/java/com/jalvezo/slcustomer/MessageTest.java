package com.jalvezo.slcustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalvezo.slcustomer.ui.Activity_Webview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Main's second tab, Msg: the customer's messages from the message center. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Test
    public void theTabListsTheMessagesUnderTheHeaderMarksThemReadAndOpensAUrl() {
        AppRunner run = new AppRunner();
        Main main = run.startSaved();
        // Both messages start unread, so the later check proves that the tab itself marked them.
        assertFalse(Backend.isRead(2) || Backend.isRead(3));
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_fun2);
        Activity msg = main.getLocalActivityManager().getCurrentActivity();

        assertTrue(run.runUntil(() -> Backend.isRead(2) && Backend.isRead(3)
                && AppRunner.screen(msg).contains("[消息] [热门] [您的维修单已完成维修，请评价] ["), 10000));
        assertTrue(AppRunner.screen(msg).contains("[您的设备“客厅”租期即将到期，请及时充值] ["));

        RecyclerView lv1 = msg.findViewById(R.id.lv1);
        lv1.findViewHolderForAdapterPosition(3).itemView.performClick(); // message 1, the oldest, under the header
        Activity web = run.next(2000);
        assertEquals(Activity_Webview.class, web.getClass());
        // Robolectric's WebView shadow records the last URL loaded, which lets the page be checked
        // without a real browser.
        assertEquals("http://www.server.example:40000/notes/UserGuide",
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void withoutALoginTheTabOpensTheLogin() {
        AppRunner run = new AppRunner();
        // Main is opened directly. Every activity it starts on its own is then followed until none
        // is left, so the next started activity can only come from the tab switch.
        Main main = (Main) run.open(new Intent(AppRunner.app(), Main.class));
        while (run.follow() != null) ;
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_fun2);
        assertEquals(LoginActivity.class, run.next(2000).getClass());
    }
}
