package com.jalvezo.slcustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.ComponentCaller;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Device;

/**
 * The device tab from the start with the seeded customer saved and the purifier stand-in on: the
 * device home (status, filter life, power, heat), customer service and the device list (rename,
 * details, default).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    /**
     * The same MAC that the start test finds on the first equipment; Device.start and
     * Backend.device take it as their key.
     */
    static final String MAC = "2C3AE8017192";
    /**
     * JUnit builds a new instance per test, so each test gets a reset backend and fresh static app
     * state.
     */
    final AppRunner run = new AppRunner();
    Main main;

    /** The device home's timer stops with it. */
    @After
    public void closeTab() {
        // main stays null when a test never calls start, as in the TemperatureView test.
        if (main != null) main.getLocalActivityManager().removeAllActivities();
    }

    /**
     * Switches the purifier on (it reports at once to the reset backend) and starts as a phone on
     * which the customer logged in before; Main opens on the device tab.
     */
    Activity start() {
        Device.start(MAC);
        main = run.startSaved();
        return tab();
    }

    Activity tab() {
        return main.getLocalActivityManager().getCurrentActivity();
    }

    @Test
    public void deviceHomeShowsTheDeviceStatusAndSwitchesIt() {
        // Set before the start so the first status shows the device off, which the first heat tap
        // relies on.
        Backend.device(MAC).power = 0;
        Activity home = start();
        TextView temp = home.findViewById(R.id.tv_temp), tds = home.findViewById(R.id.tv_tds);
        ImageView power = home.findViewById(R.id.img_power);
        // The status arrives through a background request, so the other fields are read only after
        // the tds text has been filled.
        assertTrue(run.runUntil(() -> tds.getText().length() > 0, 10000));
        assertEquals("25", temp.getText().toString());
        assertEquals("210/12", tds.getText().toString());
        assertEquals("21天", ((TextView) home.findViewById(R.id.tv_day)).getText().toString());
        // 101 lease days used; PP changed 100 days ago (of 365), RO before the lease began (of 730)
        assertEquals("73%", ((TextView) home.findViewById(R.id.tv_lx1)).getText().toString());
        assertEquals("87%", ((TextView) home.findViewById(R.id.tv_rolx)).getText().toString());

        home.findViewById(R.id.img_hot).performClick();
        assertTrue(run.runUntil(() -> AppRunner.screen(main).contains("没有开机，无法加热！"), 5000));

        power.performClick();
        // Robolectric records which resource a drawable was created from, so the wait ends once
        // the icon has been set to the on image.
        assertTrue(run.runUntil(() -> shadowOf(power.getDrawable()).getCreatedFromResId() == R.drawable.btn2018_on, 10000));
        assertEquals(1, Backend.device(MAC).power);
        home.findViewById(R.id.img_hot).performClick();
        assertTrue(run.runUntil(() -> temp.getText().toString().equals("92"), 10000));
        assertEquals(1, Backend.device(MAC).heat);
    }

    @Test
    public void aTemperatureViewTakesTheExactSizeItIsGiven() {
        TemperatureView view = new TemperatureView(RuntimeEnvironment.getApplication());
        // With EXACTLY specs the view must report 120 by 40 unchanged.
        view.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        assertEquals(120, view.getMeasuredWidth());
        assertEquals(40, view.getMeasuredHeight());
    }

    @Test
    public void serviceButtonDialsTheCallCentre() {
        start().findViewById(R.id.b_kf).performClick();
        AlertDialog[] d = new AlertDialog[1];
        // The dialog is stored while polling, so the list view found in the condition is the one
        // clicked afterwards.
        assertTrue(run.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && (d[0] = (AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null, 10000));
        d[0].getListView().performItemClick(null, 0, 0);
        Intent dial = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }

    @Test
    public void deviceListRenamesThroughTheSwipeMenuShowsTheDetailsAndPicksTheDefault() throws Exception {
        start().findViewById(R.id.img_set).performClick();
        Activity list = run.follow();
        RecyclerView lv = list.findViewById(R.id.lv2);
        List<?> cached = KY_Comm.equipments;
        // The cached equipment list must first be replaced by a new list object from the server
        // before the rows count as loaded.
        assertTrue(run.runUntil(() -> KY_Comm.equipments != cached && AppRunner.screen(list).contains("[客厅] [设备状态：在线]"), 10000));
        ArrayList<View> rename = new ArrayList<>();
        // The rename action sits in the row's swipe menu and is found by its text, so that text
        // must match the layout's label.
        lv.getChildAt(0).findViewsWithText(rename, "改名", View.FIND_VIEWS_WITH_TEXT);
        rename.get(0).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(d.getWindow().getDecorView()).setText("厨房");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(run.runUntil(() -> AppRunner.screen(list).contains("[厨房] [设备状态：在线]"), 10000));
        assertEquals("厨房", KY_Comm.equipments.get(0).getName());

        lv.getChildAt(0).findViewById(R.id.tv_look).performClick();
        Activity info = run.follow();
        assertTrue(AppRunner.screen(info).contains("[厨房] [KY-YCZ-CB6-LY] [2C3AE8017192] [1805000123]"));
        info.findViewById(R.id.tv_manual).performClick();
        assertEquals("http://manual.example:40000/notes/UserGuide", run.follow().getIntent().getStringExtra("url"));

        lv.getChildAt(0).findViewById(R.id.tv_change).performClick();
        // dispatchActivityResult is not public, so it is reached by reflection with this exact
        // signature; a platform with another signature makes getDeclaredMethod throw
        // NoSuchMethodException.
        Method result = ActivityGroup.class.getDeclaredMethod("dispatchActivityResult", String.class, int.class,
                int.class, Intent.class, ComponentCaller.class, String.class);
        result.setAccessible(true); // as the system hands the result to the tab that asked (request 101)
        result.invoke(main, "Page0", 101, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent(), null, "result");
        // Reloading the saved user shows that the new default was written to storage, not only
        // held in memory.
        KY_Comm.getInstance().loadUser(AppRunner.app());
        assertEquals(7, KY_Comm.user.getDefaultShowId());
    }

    @Test
    public void aRefusedLoginInTheDeviceListShowsTheServersWordAndClearsTheLocalData() {
        Activity home = start();
        KY_Comm.user.setPassword("changed"); // changed on another phone
        // Saved so the device list works with the changed password; after the server refuses it,
        // the list must clear both the equipment list and the user.
        KY_Comm.getInstance().saveUser(AppRunner.app());
        home.findViewById(R.id.img_set).performClick();
        Activity list = run.follow();
        assertTrue(run.runUntil(() -> AppRunner.screen(list).contains("密码错误"), 10000));
        assertNull(KY_Comm.equipments);
        assertNull(KY_Comm.user);
    }

    /**
     * Depth-first search for the first EditText under v, or null when there is none; used to reach
     * the rename dialog's input field.
     */
    static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = editText(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }
}
