package com.jalvezo.slcustomer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvezo.slcustomer.bean.KY_User;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Plays the host's part for the tests and the start: starts the backend stand-in, grants what the
 * user grants, launches activities the way the system does and runs the main looper while the
 * app's background requests come back.
 */
public class AppRunner {
    static final String[] PERMISSIONS = {
            "android.permission.INTERNET", "android.permission.ACCESS_WIFI_STATE",
            "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CHANGE_WIFI_STATE",
            "android.permission.CHANGE_WIFI_MULTICAST_STATE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
            "android.permission.READ_PHONE_NUMBERS", "android.permission.READ_SMS",
            "android.permission.RECEIVE_SMS"};

    final List<Activity> screens = new ArrayList<>();

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A fresh backend and a phone (storage mounted) that has granted the app's permissions. */
    AppRunner() {
        Backend.start();
        Backend.reset();
        freshProcess();
        shadowOf(app()).grantPermissions(PERMISSIONS);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The tests share one class loader: give the app the static state of a new process. */
    static void freshProcess() {
        try {
            for (Field f : KY_Comm.class.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
                f.setAccessible(true);
                if (f.getType() == KY_Comm.class) f.set(null, app());
                else if (f.getType() == ArrayList.class) f.set(null, new ArrayList<>());
                else if (List.class.isAssignableFrom(f.getType()) || f.getType().getName().contains(".bean.")) f.set(null, null);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        XwhAPI.appCookie = null;
        Object snackbars = ReflectionHelpers.callStaticMethod(AppRunner.class.getClassLoader(),
                "com.google.android.material.snackbar.SnackbarManager", "getInstance");
        ReflectionHelpers.setField(snackbars, "currentSnackbar", null);
        ReflectionHelpers.setField(snackbars, "nextSnackbar", null);
    }

    /** A phone where this customer logged in before: the user saved as the login saves it. */
    static void savedUser(String name, String password) {
        KY_User u = new KY_User();
        u.setUserName(name);
        u.setPassword(password);
        KY_Comm.user = u;
        KY_Comm.getInstance().saveUser(app());
        KY_Comm.user = null;
    }

    /** The start on a phone where the seeded customer logged in before, up to Main. */
    Main startSaved() {
        savedUser("13800000001", "secret1");
        launch();
        return (Main) next(15000);
    }

    /** Launches the app from the launcher, as the home screen does. */
    Activity launch() {
        return open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    Activity open(Intent intent) {
        Activity a = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        screens.add(a);
        return a;
    }

    /**
     * Runs the main looper, its clock keeping pace with real time as a phone's does (delayed posts
     * come due), until the condition holds or the time is up; says whether it held.
     */
    boolean runUntil(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Opens the activity the app started last, if any, as the system would; else null. */
    Activity follow() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        return next == null ? null : open(next);
    }

    /** Runs until the app starts another activity and opens it. */
    Activity next(long millis) {
        Activity[] a = new Activity[1];
        runUntil(() -> (a[0] = follow()) != null, millis);
        return a[0];
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity's name and the texts it shows. */
    static String screen(Activity a) {
        StringBuilder sb = new StringBuilder(a.getClass().getSimpleName()).append(':');
        texts(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    static void texts(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            sb.append(" [").append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    }

    /** The phone is on the Wi-Fi network "home" (SSID, BSSID) and its scan sees these access points. */
    static void onWifi(String... around) {
        WifiManager wifi = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("home");
        shadowOf(info).setBSSID("f0:b4:29:5c:10:01");
        shadowOf(wifi).setConnectionInfo(info);
        List<ScanResult> scan = new ArrayList<>();
        for (String ssid : around) {
            ScanResult r = new ScanResult();
            r.SSID = ssid;
            scan.add(r);
        }
        shadowOf(wifi).setScanResults(scan);
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
    }
}
