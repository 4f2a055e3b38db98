/*
 * Robolectric tests that drive the app from a saved login through the add-device screens, using
 * the in-process Backend and Device fakes. They wait on asynchronous work with run.runUntil. Main
 * hosts the screens in its local activity manager. back relays each finished activity's result to
 * Main by hand, which is how KZ learns what to open next. The helpers depend on run and main,
 * which addDevice or login set first.
 */
package com.jalvezo.slcustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvezo.slcustomer.bean.KY_Equipment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.util.List;

import backend.Backend;
import backend.Device;

/** Adding a device from KZ (a customer with none): online by ESPTouch, by MAC, NB-IoT by serial number or IMEI. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {
    /**
     * Created anew in each test. Every helper that waits or opens screens goes through it.
     */
    AppRunner run;
    /**
     * Host activity whose current child is the visible screen. Results of finished activities are
     * delivered to it.
     */
    Main main;

    @Test
    public void byMacPickedFromTheScanTheDeviceJoinsTheList() {
        AddDeviceOffline add = (AddDeviceOffline) choose(addDevice(), R.id.tv_add_offline);
        click(add, R.id.btn_go);
        // Submitting with an empty name puts the error on the name field.
        assertEquals("必填", ((EditText) add.findViewById(R.id.ed_name)).getError().toString());
        type(add, R.id.ed_name, "厨房");
        click(add, R.id.b_select);
        // The MAC picker is a dialog. lay_s starts a scan whose list fills asynchronously, hence
        // the wait for one row.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.lay_s).performClick();
        RecyclerView lv = d.findViewById(R.id.lv);
        run.runUntil(() -> lv.getChildCount() == 1, 2000);
        lv.getChildAt(0).performClick();
        d.findViewById(R.id.btn_go).performClick();
        // Choosing the scanned row and confirming copies its MAC into the form.
        assertEquals("2C3AE8017193", ((TextView) add.findViewById(R.id.tv_mac)).getText().toString());
        click(add, R.id.btn_go);
        assertTrue(run.runUntil(add::isFinishing, 10000));
        back(add);
        assertTrue(run.runUntil(() -> current() instanceof A2018_Equipment, 10000));
        assertEquals("厨房", equipment("2C3AE8017193").getName());
    }

    @Test
    public void nbIotOfWrongLengthOfflineAndBySerialNumber() throws Exception {
        AddDeviceOffline add = (AddDeviceOffline) choose(addDevice(), R.id.tv_add_nbiot);
        type(add, R.id.ed_name, "办公室");
        type(add, R.id.tv_mac, "86123456789012");
        click(add, R.id.btn_go);
        // A 14-digit number is turned down with a length error on the field.
        assertEquals("数据长度不正确", ((EditText) add.findViewById(R.id.tv_mac)).getError().toString());
        // Moves the IMEI's last heartbeat into the past, so the server reports the device offline.
        Backend.device("861234567890123").hb = LocalDateTime.now().minusMinutes(31); // not seen for 31 minutes
        type(add, R.id.tv_mac, "861234567890123");
        click(add, R.id.btn_go);
        assertTrue(run.runUntil(() -> "提交失败！\n设备不在线".equals(snack(add)), 10000));
        // A fresh heartbeat brings the device back online. The server's equipment list then holds
        // the IMEI, even though the serial number was typed.
        Backend.heartbeat("861234567890123", null, null, 0, null);
        type(add, R.id.tv_mac, "1905000001");
        click(add, R.id.btn_go);
        assertTrue(run.runUntil(() -> "提交成功！".equals(snack(add)), 10000));
        assertTrue(add.isFinishing());
        assertTrue(XwhAPI.json_get("http://www.server.example:40000/api/Equipment/Equipment.api").getJsonObject()
                .getString("result").contains("861234567890123"));
    }

    @Test
    public void onlineProvisioningRegistersTheDeviceAndKeepsThePassword() {
        Device.start("2C3AE8017193");
        AddDevice add = addDevice();
        // The Wi-Fi name comes prefilled from the network that onWifi set.
        assertEquals("home", ((TextView) add.findViewById(R.id.ed_wifiname)).getText().toString());
        click(add, R.id.btn_go);
        assertEquals("必须填写设备名称", snack(add));
        type(add, R.id.ed_devname, "客厅");
        type(add, R.id.ed_wifipass, "pass1234");
        click(add, R.id.btn_go);
        assertTrue(run.runUntil(add::isFinishing, 15000));
        back(add);
        assertTrue(run.runUntil(() -> current() instanceof A2018_Equipment, 10000));
        assertEquals("客厅", equipment("2C3AE8017193").getName());
        assertEquals("home", Device.ssid("2C3AE8017193"));
        // Reopening AddDevice shows the password saved by the earlier successful provisioning.
        Activity again = run.open(new Intent(AppRunner.app(), AddDevice.class));
        assertEquals("pass1234", ((TextView) again.findViewById(R.id.ed_wifipass)).getText().toString());
    }

    @Test
    public void fromTheDeviceListABoundMacIsRefusedAndAnAddedOneJoinsTheList() {
        run = new AppRunner();
        AppRunner.onWifi("home", "sloan_2C3AE8017193");
        login();
        assertTrue(run.runUntil(() -> current() instanceof A2018_Equipment, 10000));
        // The list object before the device list screen reloads it. A different object marks the
        // reload as done.
        List<?> started = KY_Comm.equipments;
        current().findViewById(R.id.img_set).performClick();
        Activity list = run.next(2000);
        assertTrue(run.runUntil(() -> KY_Comm.equipments != started, 10000)); // the list's own re-login and device list
        click(list, R.id.btn_go1);
        Activity add = run.next(2000);
        type(add, R.id.ed_name, "书房");
        type(add, R.id.tv_mac, "2C3AE8017192");
        click(add, R.id.btn_go);
        // This test does not clear the seeded device's owner, so that MAC is already bound and the
        // server refuses it.
        assertTrue(run.runUntil(() -> "添加失败\n设备已添加".equals(snack(add)), 10000));
        type(add, R.id.tv_mac, "2C3AE8017194");
        click(add, R.id.btn_go);
        assertTrue(run.runUntil(add::isFinishing, 10000));
        // The device list started the add screen itself, so its result goes to the list rather
        // than to Main.
        shadowOf(list).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        assertTrue(run.runUntil(() -> AppRunner.screen(list).contains("[书房]"), 10000));
    }

    /** The seeded customer, without a device, logs in on a phone on Wi-Fi and taps KZ's add. */
    AddDevice addDevice() {
        run = new AppRunner();
        // Owner 0 detaches the seeded customer's device, so the customer lands on KZ.
        Backend.device("2C3AE8017192").ownerId = 0; // the customer has no device
        AppRunner.onWifi("home", "sloan_2C3AE8017193");
        login();
        assertTrue(run.runUntil(() -> current() instanceof KZ && KY_Comm.equipments != null, 10000));
        List<?> started = KY_Comm.equipments;
        // KZ logs in and loads its devices again on its own. Waiting for that second list keeps
        // the later tap from racing it.
        assertTrue(run.runUntil(() -> KY_Comm.equipments != started, 10000)); // KZ's own re-login and device list
        current().findViewById(R.id.icon_add1).performClick();
        return (AddDevice) run.next(2000);
    }

    /** The start on a phone where the seeded customer logged in before. */
    void login() {
        main = run.startSaved();
    }

    /** Taps a link of AddDevice; Main hands its result to KZ, which opens the screen it names. */
    Activity choose(AddDevice add, int link) {
        click(add, link);
        back(add);
        return run.next(2000);
    }

    /** The finished activity's result goes back to Main, which started it. */
    void back(Activity done) {
        assertTrue(done.isFinishing());
        // Hands the finished activity's result code and data to Main.
        shadowOf(main).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    Activity current() {
        return main.getLocalActivityManager().getCurrentActivity();
    }

    static KY_Equipment equipment(String mac) {
        // MACs are compared ignoring case. Returns null when the list has no such device.
        for (KY_Equipment e : KY_Comm.equipments) if (e.getMac().equalsIgnoreCase(mac)) return e;
        return null;
    }

    void click(Activity a, int id) {
        a.findViewById(id).performClick();
        run.runUntil(() -> true, 0);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String snack(Activity a) {
        // Searches the whole window for the Material snackbar text. Returns null when no snackbar
        // is showing.
        View v = a.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return v == null ? null : ((TextView) v).getText().toString();
    }
}
