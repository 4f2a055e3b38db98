/*
 * Serves as the app's Application object and a static toolbox shared by every screen. onCreate
 * stores the application context in the static field `context`, reads SL_TYPE from the manifest
 * meta-data into sl_type, registers for push, starts text-to-speech and crash reporting, and sets
 * isXWH. Helpers that read `context` (dip2px, the dialog listeners) therefore expect onCreate to
 * have run. Cached server data lives in public static fields. The load/save/clear methods persist
 * those fields as Java-serialized files named "0_<name>" in the app's files directory. A null
 * field deletes its file on save, which is how the clear methods empty the cache. The remaining
 * helpers cover dates, units, font scaling, area codes, dialogs, camera capture, equipment models,
 * QR bitmaps and notifications.
 */
package com.jalvezo.slcustomer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.jalvezo.slcustomer.bean.KY_AreaDivision;
import com.jalvezo.slcustomer.bean.KY_AreaEngineer;
import com.jalvezo.slcustomer.bean.KY_Customer;
import com.jalvezo.slcustomer.bean.KY_CustomerCoupon;
import com.jalvezo.slcustomer.bean.KY_CustomerLinkSale;
import com.jalvezo.slcustomer.bean.KY_Engineer;
import com.jalvezo.slcustomer.bean.KY_EngineerPerformanceByMonth;
import com.jalvezo.slcustomer.bean.KY_Equipment;
import com.jalvezo.slcustomer.bean.KY_EquipmentHbData;
import com.jalvezo.slcustomer.bean.KY_EquipmentModel;
import com.jalvezo.slcustomer.bean.KY_Health;
import com.jalvezo.slcustomer.bean.KY_Msg;
import com.jalvezo.slcustomer.bean.KY_Order;
import com.jalvezo.slcustomer.bean.KY_Order_Web;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.bean.KY_Reward;
import com.jalvezo.slcustomer.bean.KY_Sale;
import com.jalvezo.slcustomer.bean.KY_SalesPerformanceByMonth;
import com.jalvezo.slcustomer.bean.KY_Tds;
import com.jalvezo.slcustomer.bean.KY_User;
import com.jalvezo.slcustomer.bean.KY_Wallet;
import com.jalvezo.slcustomer.bean.KY_Weather;
import com.jalvezo.slcustomer.bean.Ky_CustomerPurchaseResult;
import com.pgyersdk.crash.PgyCrashManager;
import com.zxing.activity.CaptureActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class KY_Comm extends MultiDexApplication {

    /**
     * Set to the running Application in onCreate; getInstance hands it to callers that need the
     * non-static persistence methods.
     */
    private static KY_Comm instance;
    /**
     * Overwritten in onCreate from the FLAG_DEBUGGABLE bit of the installed package, so the
     * initial true only holds before onCreate.
     */
    public static boolean idDebug = true;
    /**
     * Stays -1 until onCreate copies the SL_TYPE meta-data value; initCloudChannel maps 0, 1, 2, 3
     * and 40 to an app label and any other value to an empty label.
     */
    public static int sl_type = -1;
    /**
     * Application context assigned first thing in onCreate; the unit converters and the dialog
     * button handlers read it, so calling them earlier throws NullPointerException.
     */
    public static Context context;

    /**
     * Returns the object registered by onCreate. If nothing is registered yet, a new KY_Comm is
     * constructed and kept, and later calls return that object.
     */
    public static KY_Comm getInstance() {
        if (instance == null) {
            instance = new KY_Comm();
        }
        return instance;
    }

    /**
     * Whole-string match against ASCII digits: "123" gives true, "12a" and "-1" give false. The
     * empty string also gives true because the pattern allows zero digits. A null argument throws
     * NullPointerException from the matcher.
     */
    public static boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * Turns server timestamps of the form yyyy-MM-ddTHH:mm:ss into a Date by replacing every "T"
     * with a space. It then parses with H:m:s, which accepts one- or two-digit fields.
     * DateFormat.parse only needs a matching prefix, so trailing text such as fractional seconds
     * is ignored. Null or empty input, and unparseable input, both return null; parse failures are
     * printed rather than thrown.
     */
    public static Date strToDate(String str) {
        if (TextUtils.isEmpty(str)) return null;
        Date date = null;

        str = str.replaceAll("T", " ");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd H:m:s", Locale.CHINA);
        try {
            date = simpleDateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Date-only form; unlike the two datetime formatters below, a null date yields null rather
     * than "".
     */
    public static String dateToStr(Date date) {
        if (date == null) return null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return simpleDateFormat.format(date);
    }

    /**
     * Full 24-hour timestamp, the same layout strToDate accepts once the "T" is gone; null yields
     * an empty string so it can go straight into a TextView.
     */
    public static String datetimeToStr(Date date) {
        if (date == null) return "";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return simpleDateFormat.format(date);
    }

    /**
     * Compact form with an unpadded month: the third month, seventh day at 09:05 prints as "3-07
     * 09:05"; null yields "".
     */
    public static String datetimeToStr2(Date date) {
        if (date == null) return "";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("M-dd HH:mm", Locale.CHINA);
        return simpleDateFormat.format(date);
    }

    /**
     * True only when there is an active network and its state is CONNECTED; the network type is
     * not checked. No active network leaves the state null and returns false.
     */
    public static boolean isLinked(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        NetworkInfo.State wifi_state = null;
        if (networkInfo != null) {
            wifi_state = networkInfo.getState();
        }
        return wifi_state == NetworkInfo.State.CONNECTED;
    }

    /**
     * Checks only the type of the active network, not whether it is connected; no active network
     * returns false.
     */
    public static boolean isWifi(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;

        } else {
            return false;
        }
    }

    /**
     * Created in onCreate; the engine becomes usable only after its asynchronous init callback.
     */
    private static TextToSpeech tts;
    /**
     * Set to true in the TTS init callback only on SUCCESS; until then speak drops every request.
     */
    private static boolean ttsIsInit = false;

    /**
     * QUEUE_ADD appends the text after anything still being spoken instead of cutting it off.
     * Calls made before initialisation finishes are silently ignored.
     */
    public static void speak(String str) {
        if (tts != null && ttsIsInit) {
            tts.speak(str, TextToSpeech.QUEUE_ADD, null);
        }
    }

    /**
     * Multiplies by screen density and adds 0.5 before the int cast so the result rounds to
     * nearest: 10dp at density 2.75 gives 27.5 + 0.5 = 28px.
     */
    public static int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Inverse of dip2px with the same rounding: 100px at density 3 gives 33.33 + 0.5, truncated to
     * 33dp.
     */
    public static int px2dip(float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     */
    public static int sp2px(float spVal) {
        // Uses scaledDensity, so the result follows the user's font scale (including the one set
        // by scaleTextSize); the int cast truncates without rounding.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 将px值转换为sp值，保证文字大小不变
     */
    public static float px2sp(float pxVal) {
        // Divides by scaledDensity and returns the unrounded float.
        return (pxVal / context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Maps which 0..4 to font scale 0.8, 0.9, 1.0, 1.1, 1.2; any other value keeps 1.0.
     * scaledDensity is recomputed as fontScale × density so sp sizes follow, e.g. which 3 at
     * density 2 gives 2.2. The choice is then written as property "scaleTextSize" to a files-dir
     * file of the same name through saveConfig, where loadConfig can read it back.
     */
    public static void scaleTextSize(AppCompatActivity activity, int which) { //TextSize = 4<大<3<较大<2<正常<1<较小<0<小
        final Configuration configuration = activity.getResources().getConfiguration();
        float TextScale = 1.0f;
        switch (which) {
            case 0:
                TextScale = 0.8f;
                break;

            case 1:
                TextScale = 0.9f;
                break;

            case 2:
                TextScale = 1.0f;
                break;

            case 3:
                TextScale = 1.1f;
                break;

            case 4:
                TextScale = 1.2f;
                break;
        }
        configuration.fontScale = TextScale;
        final DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        activity.getBaseContext().getResources().updateConfiguration(configuration, metrics);

        Properties props = new Properties();
        props.put("scaleTextSize", String.valueOf(which));
        getInstance().saveConfig(activity, "scaleTextSize", props);
    }

    /**
     * Gives the display label for the same 0..4 index used by scaleTextSize, from smallest to
     * largest; any out-of-range value gets the label for 2.
     */
    public static String getScaleTextSize(int which) { //TextSize = 4<大<3<较大<2<正常<1<较小<0<小
        switch (which) {
            case 0:
                return "小";

            case 1:
                return "较小";

            case 2:
                return "正常";

            case 3:
                return "较大";

            case 4:
                return "大";
        }
        return "正常";
    }

    //AliPush
    public static CloudPushService pushService;
    /**
     * Filled from the push service only after registration succeeds; null before that.
     */
    public static String deviceId;
    /**
     * Becomes true only after the push channel is turned on successfully; it is never reset to
     * false here.
     */
    public static boolean pushStatus;

    //重要数据
    public static boolean isLinkToIntent;
    /**
     * Restored from file "0_user" by loadUser and written back by saveUser; clearUser sets it to
     * null and deletes the file.
     */
    public static KY_User user;
    /**
     * Read by getEquipmentById and updated in place by saveHB, which then persists the whole list.
     */
    public static List<KY_Equipment> equipments;
    public static List<KY_Engineer> engineers;
    public static List<KY_Order> orders;
    public static List<KY_Order> orders_over;
    public static List<KY_Order_Web> orders_web;
    public static List<KY_Wallet> wallets;
    public static List<KY_Msg> msgs;
    public static List<KY_Sale> sales;
    public static List<KY_Customer> customers;
    public static List<KY_EquipmentModel> equipmentModels;
    public static List<KY_Weather> weathers;
    public static List<KY_AreaEngineer> areaEngineers;
    public static KY_SalesPerformanceByMonth salesPerformanceByMonth;
    public static KY_EngineerPerformanceByMonth engineerPerformanceByMonth;
    /**
     * Flat area list used only as input to saveAreaDivision, which sorts it and builds areas from
     * it; it is not itself persisted.
     */
    public static List<KY_AreaDivision> areaDivisions;
    /**
     * Three-level tree: provinces, each a list of cities, each a list of district rows.
     * saveAreaDivision never creates an empty inner list, which getAreaName and getAreaCode rely
     * on when they read element 0 as the representative row.
     */
    public static List<List<List<KY_AreaDivision>>> areas;
    public static List<KY_Health> healths;
    public static List<KY_Tds> tdss;
    public static KY_CustomerLinkSale customerlinksale;
    public static List<KY_Reward> rewards;
    public static Ky_CustomerPurchaseResult customerPurchases;
    /**
     * Starts as an empty list, unlike the other cached lists, which start as null.
     */
    public static ArrayList<KY_CustomerCoupon> coupons = new ArrayList<>();
    /**
     * Set once in onCreate from isXWH_new.
     */
    public static boolean isXWH;

    /**
     * Area codes use four characters per level: 4 for a province, 8 with the city, 12 with the
     * district. For a code like "123456789012", the province is matched on "1234", the city on
     * "5678", and the district on the full code. An unmatched lower level leaves the placeholder
     * appended after the last name found. Null or empty codes, or no loaded areas, return the
     * literal string "null"; lengths not divisible by 4 return an error label; and "0000" returns
     * the nationwide label.
     */
    public static String getAreaName(String areaCode) {
        String name = "null";
        if (TextUtils.isEmpty(areaCode) || areas == null) return name;
        if (areaCode.length() % 4 != 0) return "错误代码";


        if (areaCode.equals("0000")) {
            name = "全国";
        } else {
            for (List<List<KY_AreaDivision>> p : areas) {
                if (p.get(0).get(0).getProvinceCode().equals(areaCode.substring(0, 4))) {
                    name = p.get(0).get(0).getProvince();
                    if (areaCode.length() >= 8) {
                        name += " ？市";
                        for (List<KY_AreaDivision> c : p) {
                            if (c.get(0).getCityCode().equals(areaCode.substring(4, 8))) {
                                name = c.get(0).getProvince() + c.get(0).getCity();
                                if (areaCode.length() >= 12) {
                                    name += " ？区";
                                    for (KY_AreaDivision d : c) {
                                        if (d.getCode().equals(areaCode)) {
                                            name = d.getName();
                                            break;
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    }
                    break;
                }
            }
            // The "null" text here is the sentinel that no province matched, turned into the
            // unknown label; a found province always overwrites it.
            if (name.equals("null")) name = "未知";
        }
        return name;
    }

    /**
     * Linear scan returning the first customer with this id; returns null when the list isn't
     * loaded or nothing matches.
     */
    public static KY_Customer findCustomerById(long id) {
        if (customers != null) {
            for (KY_Customer e : customers) {
                if (e.getId() == id) {
                    return e;
                }
            }
        }
        return null;
    }

    /**
     * Same lookup over equipmentModels: first match by id, null when the list is null or has no
     * match.
     */
    public static KY_EquipmentModel findEquipmentModelById(long id) {
        if (equipmentModels != null) {
            for (KY_EquipmentModel e : equipmentModels) {
                if (e.getId() == id) {
                    return e;
                }
            }
        }
        return null;
    }

    /**
     * Inverse of getAreaName for names joined by "-": "Province" gives the 4-character province
     * code. "Province-City" gives province code plus city code (8 characters).
     * "Province-City-District" gives the district row's own code. The nationwide label gives
     * "0000". Returns "" when areas is null, nothing matches, or there are more than three parts.
     * A null address throws NullPointerException at split.
     */
    public static String getAreaCode(String address) {
        String[] p = address.split("-");
        if (areas == null || p == null || p.length < 1) return "";

        if (address.equals("全国")) {
            return "0000";
        } else if (p.length == 1) {
            for (List<List<KY_AreaDivision>> d : areas) {
                if (d.get(0).get(0).getProvince().equals(p[0])) {
                    return d.get(0).get(0).getProvinceCode();
                }
            }
        } else if (p.length == 2) {
            for (List<List<KY_AreaDivision>> d : areas) {
                if (d.get(0).get(0).getProvince().equals(p[0])) {
                    for (List<KY_AreaDivision> c : d) {
                        if (c.get(0).getCity().equals(p[1])) {
                            return c.get(0).getProvinceCode() + c.get(0).getCityCode();
                        }
                    }
                }
            }
        } else if (p.length == 3) {
            // The district is matched on getDistrict, while getAreaName reports district rows
            // through getName.
            for (List<List<KY_AreaDivision>> d : areas) {
                if (d.get(0).get(0).getProvince().equals(p[0])) {
                    for (List<KY_AreaDivision> c : d) {
                        if (c.get(0).getCity().equals(p[1])) {
                            for (KY_AreaDivision a : c) {
                                if (a.getDistrict().equals(p[2])) {
                                    return a.getCode();
                                }
                            }
                        }
                    }
                }
            }
        }

        return "";
    }

    /**
     * choose 1 gives white text on blue, 2 red on yellow, 3 black on red; any other value keeps
     * the default Snackbar look. The 5000ms duration replaces LENGTH_LONG. A null view returns
     * without showing anything, and any exception while building or showing is swallowed.
     */
    public static void xwhMsg(int choose, View fromView, String msg) {
        if (fromView == null) return;

        try {
            Snackbar mSnackbar1 = Snackbar.make(fromView, msg, Snackbar.LENGTH_LONG).setDuration(5000);
            if (choose == 1) {//blue
                setSnackbarMessageTextColor(mSnackbar1, Color.WHITE);
                mSnackbar1.getView().setBackgroundColor(Color.BLUE);
            }
            if (choose == 2) { //yellow
                setSnackbarMessageTextColor(mSnackbar1, Color.RED);
                mSnackbar1.getView().setBackgroundColor(Color.YELLOW);
            }
            if (choose == 3) { //red
                setSnackbarMessageTextColor(mSnackbar1, Color.BLACK);
                mSnackbar1.getView().setBackgroundColor(Color.RED);
            }
            mSnackbar1.show();
        } catch (Exception e) {
        }
    }

    /**
     * Finds the message TextView through the material library's snackbar_text id; it expects the
     * Snackbar's view to contain that id.
     */
    public static void setSnackbarMessageTextColor(final Snackbar snackbar, final int color) {
        final TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(color);
    }

    /**
     * Empty title or message is simply not set. The OK button has no listener, so it only
     * dismisses.
     */
    public static void showMessage(final Context context, final String title, final String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) dialog.setTitle(title);
        if (!TextUtils.isEmpty(message)) dialog.setMessage(message);
        dialog.setPositiveButton("确定", null);
        dialog.create().show();
    }

    /**
     * Receives the text typed into the showInput or showSn dialogs when OK is pressed.
     */
    public interface xInput {
        void action(String message);
    }

    /**
     * The EditText becomes the dialog body. OK hides the soft keyboard, then passes the current
     * text (possibly empty) to the callback if there is one. Cancel only hides the keyboard.
     * Closing with Back calls nothing.
     */
    public static void showInput(final Context context, final String title, final String message, final xInput input) {
        final EditText editText = new EditText(context);
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) dialog.setTitle(title);
        if (!TextUtils.isEmpty(message)) dialog.setMessage(message);
        dialog.setView(editText);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                if (input != null) input.action(editText.getText().toString());
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        });
        dialog.create().show();
    }

    /**
     * Same input dialog as showInput, plus a neutral button that starts CaptureActivity with
     * request code 101 from the fragment. The scan result arrives in the fragment's
     * onActivityResult, not in the xInput callback, and the dialog closes when the scan starts.
     * The button handlers use the static application context, so onCreate must have run.
     */
    public static void showSn(final Fragment fragment, final String title, final String message, final xInput input) {
        final EditText editText = new EditText(fragment.getActivity());
        AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.getActivity());
        if (!TextUtils.isEmpty(title)) dialog.setTitle(title);
        if (!TextUtils.isEmpty(message)) dialog.setMessage(message);
        dialog.setView(editText);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                if (input != null) input.action(editText.getText().toString());
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        });
        dialog.setNeutralButton("扫描", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(context, CaptureActivity.class);
                fragment.startActivityForResult(intent, 101);
            }
        });
        dialog.create().show();
    }

    /**
     * Activity form of the scan-enabled dialog; the scan result with request code 101 comes back
     * to this activity's onActivityResult.
     */
    public static void showSn(final AppCompatActivity activity, final String title, final String message, final xInput input) {
        final EditText editText = new EditText(activity);
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) dialog.setTitle(title);
        if (!TextUtils.isEmpty(message)) dialog.setMessage(message);
        dialog.setView(editText);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                if (input != null) input.action(editText.getText().toString());
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        });
        dialog.setNeutralButton("扫描", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(context, CaptureActivity.class);
                activity.startActivityForResult(intent, 101);
            }
        });
        dialog.create().show();
    }

    /**
     * Receives the zero-based index of the item tapped in showSelect.
     */
    public interface xSelect {
        void action(int which);
    }

    /**
     * Nothing is pre-checked (-1). Tapping an item reports its index and dismisses at once, so
     * there is no confirm step. Cancel just closes without a callback.
     */
    public static void showSelect(final Context context, final String title, final String message, final String[] items, final xSelect select) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) dialog.setTitle(title);
        if (!TextUtils.isEmpty(message)) dialog.setMessage(message);
        dialog.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (select != null) select.action(which);
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("取消", null);
        dialog.create().show();
    }

    /**
     * Inserts an empty MediaStore image row to get a content Uri that the camera app writes into.
     * External storage is used when mounted, internal media otherwise. The returned Uri is what
     * the caller reads once onActivityResult reports this requestCode.
     */
    public static Uri capPic_Q(final Fragment fragment, int requestCode) {
        Uri picUri = null;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            picUri = fragment.getContext().getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new ContentValues());
        } else {
            picUri = fragment.getContext().getContentResolver().insert(
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                    new ContentValues());
        }

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivityForResult(intent, requestCode);
        return picUri;
    }

    /**
     * Activity form of capPic_Q; same MediaStore insert and the same contract for the returned
     * Uri.
     */
    public static Uri capPic_Q(final AppCompatActivity activity, int requestCode) {
        Uri picUri = null;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            picUri = activity.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new ContentValues());
        } else {
            picUri = activity.getContentResolver().insert(
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                    new ContentValues());
        }

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return picUri;
    }

    public static String capPic1(final AppCompatActivity activity, int requestCode) {
        String filename = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        String dirpath = Environment.getExternalStorageDirectory().getPath() + "/KYCloud/cap/";
        File filedir = new File(dirpath);
        if (!filedir.exists()) {
            filedir.mkdirs();
        }
        String filepath = dirpath + filename;

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            filename = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
            File file1 = new File(filepath);
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file1);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, requestCode);
        } else {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filepath)));
            activity.startActivityForResult(intent, requestCode);
        }
        return filepath;
    }

    /**
     * Fragment form of capPic1; the result comes back to the fragment's onActivityResult with
     * requestCode.
     */
    public static String capPic1(final Fragment fragment, int requestCode) {
        String filename = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        String dirpath = Environment.getExternalStorageDirectory().getPath() + "/KYCloud/cap/";
        File filedir = new File(dirpath);
        if (!filedir.exists()) {
            filedir.mkdirs();
        }
        String filepath = dirpath + filename;

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            filename = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
            File file1 = new File(filepath);
            uri = FileProvider.getUriForFile(fragment.getActivity(), fragment.getActivity().getPackageName() + ".fileprovider", file1);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fragment.startActivityForResult(intent, requestCode);
        } else {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filepath)));
            fragment.startActivityForResult(intent, requestCode);
        }
        return filepath;
    }

    /**
     * Tests the model families in the order E1, E2, E5, E3, E4, GX5, E6 and returns the first
     * matching icon; 0 means no family matched, so callers must handle a missing icon.
     */
    public static int getIcon(KY_Equipment e) {
        return isE1(e) ? R.mipmap.wl01 : isE2(e) ? R.mipmap.wl02 : isE5(e) ? R.mipmap.wl05 : isE3(e) ? R.mipmap.wl03 : isE4(e) ? R.mipmap.wl04 : isGX5(e) ? R.mipmap.wl_gx05 : isE6(e) ? R.mipmap.wl06 : 0;
    }

    /**
     * Each isE* check builds its own list of factory model strings on every call and tests exact,
     * case-sensitive membership; a null or empty factory model always gives false.
     */
    public static boolean isE1(KY_Equipment e) {
        ArrayList<String> factoryUuidList = new ArrayList<String>();
        factoryUuidList.add("KY-YCZ-CG6-TF");
        factoryUuidList.add("SL-001");


        String equipmentFactoryModel = e.getEquipmentFactoryModel();
        return !TextUtils.isEmpty(equipmentFactoryModel) && factoryUuidList.contains(equipmentFactoryModel);
    }

    public static boolean isE2(KY_Equipment e) {
        ArrayList<String> factoryUuidList = new ArrayList<String>();
        factoryUuidList.add("KY-YCZ-CB6-LY");
        factoryUuidList.add("SL-002");

        String equipmentFactoryModel = e.getEquipmentFactoryModel();
        return !TextUtils.isEmpty(equipmentFactoryModel) && factoryUuidList.contains(equipmentFactoryModel);
    }

    public static boolean isE3(KY_Equipment e) {
        ArrayList<String> factoryUuidList = new ArrayList<String>();
        factoryUuidList.add("KY-RO50-20-QY");
        factoryUuidList.add("KY-RO50-3P-QY");

        String equipmentFactoryModel = e.getEquipmentFactoryModel();
        return !TextUtils.isEmpty(equipmentFactoryModel) && factoryUuidList.contains(equipmentFactoryModel);
    }

    /**
     * Separate family from isE3 so isChargeEquipment can return false for this model.
     */
    public static boolean isE3_NO(KY_Equipment e) {
        ArrayList<String> factoryUuidList = new ArrayList<String>();
        factoryUuidList.add("KY-RO50-HM-QY");

        String equipmentFactoryModel = e.getEquipmentFactoryModel();
        return !TextUtils.isEmpty(equipmentFactoryModel) && factoryUuidList.contains(equipmentFactoryModel);
    }

    public static boolean isE4(KY_Equipment e) {
        ArrayList<String> factoryUuidList = new ArrayList<String>();
        factoryUuidList.add("KY-YCZ-CB6-YS");

        String equipmentFactoryModel = e.getEquipmentFactoryModel();
        return !TextUtils.isEmpty(equipmentFactoryModel) && factoryUuidList.contains(equipmentFactoryModel);
    }

    public static boolean isE5(KY_Equipment e) {
        ArrayList<String> factoryUuidList = new ArrayList<String>();
        factoryUuidList.add("KY-YCZ-CG6-X5");

        String equipmentFactoryModel = e.getEquipmentFactoryModel();
        return !TextUtils.isEmpty(equipmentFactoryModel) && factoryUuidList.contains(equipmentFactoryModel);
    }

    public static boolean isGX5(KY_Equipment e) {
        ArrayList<String> factoryUuidList = new ArrayList<String>();
        factoryUuidList.add("KY-YCZ-G6-X55");

        String equipmentFactoryModel = e.getEquipmentFactoryModel();
        return !TextUtils.isEmpty(equipmentFactoryModel) && factoryUuidList.contains(equipmentFactoryModel);
    }

    public static boolean isE6(KY_Equipment e) {
        ArrayList<String> factoryUuidList = new ArrayList<String>();
        factoryUuidList.add("KY-RO50-20-HL");

        String equipmentFactoryModel = e.getEquipmentFactoryModel();
        return !TextUtils.isEmpty(equipmentFactoryModel) && factoryUuidList.contains(equipmentFactoryModel);
    }

    /**
     * Returns the first loaded equipment with this id; null if the list is null, empty or has no
     * match.
     */
    public static KY_Equipment getEquipmentById(long tmpId) {
        if (equipments != null && equipments.size() > 0) {
            for (KY_Equipment e : equipments) {
                if (e.getId() == tmpId) {
                    return e;
                }
            }
        }
        return null;
    }

    /**
     * True for E1, E2, E3, E4 and GX5; false for E3_NO and E5. Any other model falls through to
     * true, including E6, unknown ones, and equipment with no factory model.
     */
    public static boolean isChargeEquipment(KY_Equipment e) {
        if (isE1(e)) {
            return true;
        } else if (isE2(e)) {
            return true;
        } else if (isE3(e)) {
            return true;
        } else if (isE4(e)) {
            return true;
        } else if (isGX5(e)) {
            return true;
        } else if (isE3_NO(e)) {
            return false;
        } else if (isE5(e)) {
            return false;
        }
        return true;
    }

    // 低位字节在前
    public static String long2ip(long ip) {
        return String.valueOf((int) (ip & 0xff)) + "."
                + String.valueOf((int) ((ip >> 8) & 0xff)) + "."
                + String.valueOf((int) ((ip >> 16) & 0xff)) + "."
                + String.valueOf((int) ((ip >> 24) & 0xff));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before onCreate, so that classes in secondary dex files
        // can be loaded when onCreate uses them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else because the static helpers, and code started below, read
        // this field.
        context = getApplicationContext();
        if (instance == null)
            instance = this;

        // Installs a VM policy built with no detections, replacing whatever VM policy was active.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        try {
            // Reads SL_TYPE from the application's manifest meta-data. Bundle.getInt returns 0
            // when the key is absent, so a missing entry behaves as type 0. Only
            // NameNotFoundException is caught here.
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            String APP_NAME = applicationInfo.metaData.getString("APP_NAME");
            int APP_TYPE = applicationInfo.metaData.getInt("SL_TYPE");
            sl_type = APP_TYPE;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // True when the installed package is marked debuggable, independent of the value the field
        // started with.
        idDebug = (0 != (this.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));

        // 初始化推送服务
        initCloudChannel(this);

        // Initialisation is asynchronous. ttsIsInit turns true on SUCCESS even when Chinese is
        // unavailable; pitch and rate are tuned only when isLanguageAvailable returns 0 or more,
        // which means the language is available.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    ttsIsInit = true;
                    int result = tts.isLanguageAvailable(Locale.CHINA);
                    if (result >= 0) {
                        tts.setPitch(0.8f);
                        tts.setSpeechRate(1.1f);
                    }
                }
            }
        });

        PgyCrashManager.register(this);

        // Computed once at startup; the result doesn't change while the process lives.
        isXWH = isXWH_new();

    }

    /**
     * Restores only user, customerlinksale, equipment and the area tree; the other caches are
     * restored by their own load methods when needed.
     */
    public void getLocalData(Context context) {
        loadUser(context);
        loadCustomerlinksale(context);
        loadEquipment(context);
        loadAreaDivision(context);
    }

    /**
     * Nulls ten caches and deletes their files: user, equipment, messages, models, the three order
     * lists, the area tree, wallets, health, TDS and rewards. engineers, sales, customers,
     * weathers and customerlinksale are left as they are.
     */
    public void clearLocalData(Context context) {
        clearUser(context);
        clearEquipment(context);
        clearMsg(context);
        clearEquipmentModel(context);
        clearOrder(context);
        clearAreaDivision(context);
        clearWallet(context);
        clearHealth(context);
        clearTds(context);
        clearReward(context);
    }

    /**
     * 初始化云推送通道
     */
    public void initCloudChannel(Context applicationContext) {

        // Init must precede getCloudPushService and register. The chain runs in this order:
        // register, then store the device id, then turn on the push channel, then send the
        // registration to the message center.
        PushServiceFactory.init(applicationContext);
        pushService = PushServiceFactory.getCloudPushService();
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d("initCloudChannel", "init cloudchannel success");
                System.out.println(pushService.getDeviceId());
                deviceId = pushService.getDeviceId();
                pushService.turnOnPushChannel(new CommonCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // Set only once the channel is open, before the message-center call, whose
                        // reply is ignored.
                        pushStatus = true;
                        {
                            final HashMap<String, Object> params = new HashMap<String, Object>();
                            params.put("system", "Android");
                            params.put("platform", "aliyun");
                            params.put("identifier", deviceId);

                            // Each line overrides the previous one only when sl_type matches, so
                            // at most one label wins: 0 SLCustomer, 1 SLSales, 2 SLEngineer, 3
                            // SLApprover, 40 SLCenter; anything else sends an empty app name.
                            String tmp_app = sl_type == 0 ? "SLCustomer" : "";
                            tmp_app = sl_type == 1 ? "SLSales" : tmp_app;
                            tmp_app = sl_type == 2 ? "SLEngineer" : tmp_app;
                            tmp_app = sl_type == 3 ? "SLApprover" : tmp_app;
                            tmp_app = sl_type == 40 ? "SLCenter" : tmp_app;
                            params.put("app", tmp_app);

                            XwhAPI.get("http://push.example:40000/api/MessageCenter/Register.api", params, new XwhAPI.callback() {
                                @Override
                                public void action(KY_Result ret) {
                                }
                            });
                        }

                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        System.out.println(errorCode);
                        System.out.println(errorMessage);
                    }
                });

            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d("initCloudChannel",
                        "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:"
                                + errorMessage);
            }
        });
    }

    /**
     * All cache files use id "0", so this reads files-dir/0_user; a missing or unreadable file
     * leaves user null.
     */
    public void loadUser(Context context) {
        user = (KY_User) getObject(context, "0", "user");
    }

    public void saveUser(Context context) {
        saveObject(context, "0", "user", user);
    }

    public void loadCustomerlinksale(Context context) {
        customerlinksale = (KY_CustomerLinkSale) getObject(context, "0", "customerlinksale");
    }

    public void saveCustomerlinksale(Context context) {
        saveObject(context, "0", "customerlinksale", customerlinksale);
    }

    /**
     * Setting the field to null first makes saveUser delete the file instead of writing.
     */
    private void clearUser(Context context) {
        user = null;
        saveUser(context);
    }

    public void loadEquipment(Context context) {
        equipments = (List<KY_Equipment>) getObjects(context, "0", "equipments");
    }

    /**
     * Rewrites the "T" separator in the four date strings to a space on the cached objects
     * themselves, before serializing. This matches the layout strToDate parses. A null list
     * deletes the file.
     */
    public void saveEquipment(Context context) {
        if (equipments != null) {
            for (KY_Equipment e : equipments) {
                if (e.getProductDateTime() != null)
                    e.setProductDateTime(e.getProductDateTime().replaceAll("T", " "));
                if (e.getInstallDateTime() != null)
                    e.setInstallDateTime(e.getInstallDateTime().replaceAll("T", " "));
                if (e.getActiveDateTime() != null)
                    e.setActiveDateTime(e.getActiveDateTime().replaceAll("T", " "));
                if (e.getLeaseExpireDateTime() != null)
                    e.setLeaseExpireDateTime(e.getLeaseExpireDateTime().replaceAll("T", " "));
            }
        }
        saveObjects(context, "0", "equipments", equipments);
    }

    private void clearEquipment(Context context) {
        equipments = null;
        saveEquipment(context);
    }

    public void loadMsg(Context context) {
        msgs = (List<KY_Msg>) getObjects(context, "0", "msgs");
    }

    public void saveMsg(Context context) {
        saveObjects(context, "0", "msgs", msgs);
    }

    private void clearMsg(Context context) {
        msgs = null;
        saveMsg(context);
    }

    public void loadHealth(Context context) {
        healths = (List<KY_Health>) getObjects(context, "0", "healths");
    }

    public void saveHealth(Context context) {
        saveObjects(context, "0", "healths", healths);
    }

    private void clearHealth(Context context) {
        healths = null;
        saveHealth(context);
    }

    public void loadTds(Context context) {
        tdss = (List<KY_Tds>) getObjects(context, "0", "tdss");
    }

    public void saveTds(Context context) {
        saveObjects(context, "0", "tdss", tdss);
    }

    private void clearTds(Context context) {
        tdss = null;
        saveTds(context);
    }

    public void loadReward(Context context) {
        rewards = (List<KY_Reward>) getObjects(context, "0", "rewards");
    }

    public void saveReward(Context context) {
        saveObjects(context, "0", "rewards", rewards);
    }

    private void clearReward(Context context) {
        rewards = null;
        saveReward(context);
    }

    public void loadEquipmentModel(Context context) {
        equipmentModels = (List<KY_EquipmentModel>) getObjects(context, "0", "equipmentModels");
    }

    public void saveEquipmentModel(Context context) {
        saveObjects(context, "0", "equipmentModels", equipmentModels);
    }

    private void clearEquipmentModel(Context context) {
        equipmentModels = null;
        saveEquipmentModel(context);
    }

    /**
     * The three order lists live in three separate files and are read independently; any one can
     * be null.
     */
    public void loadOrder(Context context) {
        orders = (List<KY_Order>) getObjects(context, "0", "orders");
        orders_over = (List<KY_Order>) getObjects(context, "0", "orders_over");
        orders_web = (List<KY_Order_Web>) getObjects(context, "0", "orders_web");
    }

    public void saveOrder(Context context) {
        saveObjects(context, "0", "orders", orders);
        saveObjects(context, "0", "orders_over", orders_over);
        saveObjects(context, "0", "orders_web", orders_web);
    }

    private void clearOrder(Context context) {
        orders = null;
        orders_over = null;
        orders_web = null;
        saveOrder(context);
    }

    /**
     * Reads only the built tree; areaDivisions is not restored and stays as it was.
     */
    public void loadAreaDivision(Context context) {
        areas = (List<List<List<KY_AreaDivision>>>) getObjects(context, "0", "areas");
    }

    /**
     * Sorting areaDivisions in place by code puts rows of the same province and city next to each
     * other. The loop starts a new province list whenever the province code changes, and a new
     * city list whenever the city code changes. This relies on codes sorting by province, then
     * city. When areaDivisions is null, the current areas are saved unchanged, or the file is
     * deleted if areas is also null.
     */
    public void saveAreaDivision(Context context) {
        if (areaDivisions != null) {
            Collections.sort(areaDivisions, new Comparator<KY_AreaDivision>() {
                @Override
                public int compare(KY_AreaDivision o1, KY_AreaDivision o2) {
                    return o1.getCode().compareTo(o2.getCode());
                }
            });
            areas = new ArrayList<>();
            List<List<KY_AreaDivision>> p = null;
            List<KY_AreaDivision> d = null;
            for (KY_AreaDivision a : areaDivisions) {
                if (p == null || !p.get(0).get(0).getProvinceCode().equals(a.getProvinceCode())) {
                    p = new ArrayList<>();
                    areas.add(p);
                    // Resetting d forces a fresh city list under a new province, even when its
                    // first city code equals the previous province's last one.
                    d = null;
                }
                if (d == null || !d.get(0).getCityCode().equals(a.getCityCode())) {
                    d = new ArrayList<>();
                    p.add(d);
                }
                d.add(a);
            }
        }
        saveObjects(context, "0", "areas", areas);
    }

    /**
     * Both fields must be null so saveAreaDivision skips rebuilding and deletes the file.
     */
    private void clearAreaDivision(Context context) {
        areas = null;
        areaDivisions = null;
        saveAreaDivision(context);
    }

    /**
     * Same pattern as the other caches: wallets comes from 0_wallets and is null when the file is
     * missing or unreadable.
     */
    public void LoadWallet(Context context) {
        wallets = (List<KY_Wallet>) getObjects(context, "0", "wallets");
    }

    public void saveWallet(Context context) {
        saveObjects(context, "0", "wallets", wallets);
    }

    private void clearWallet(Context context) {
        wallets = null;
        saveWallet(context);
    }

    /**
     * Not part of getLocalData or clearLocalData; the engineer cache is loaded, saved and cleared
     * only through these three methods.
     */
    public void LoadEngineer(Context context) {
        engineers = (List<KY_Engineer>) getObjects(context, "0", "engineers");
    }

    public void saveEngineer(Context context) {
        saveObjects(context, "0", "engineers", engineers);
    }

    private void clearEngineer(Context context) {
        engineers = null;
        saveEngineer(context);
    }

    public void LoadSale(Context context) {
        sales = (List<KY_Sale>) getObjects(context, "0", "sales");
    }

    public void saveSale(Context context) {
        saveObjects(context, "0", "sales", sales);
    }

    private void clearSale(Context context) {
        sales = null;
        saveSale(context);
    }

    /**
     * Customers use the same file pattern; findCustomerById searches whatever this method loaded.
     */
    public void LoadCustomer(Context context) {
        customers = (List<KY_Customer>) getObjects(context, "0", "customers");
    }

    public void saveCustomer(Context context) {
        saveObjects(context, "0", "customers", customers);
    }

    private void clearCustomer(Context context) {
        customers = null;
        saveCustomer(context);
    }

    public void LoadWeather(Context context) {
        weathers = (List<KY_Weather>) getObjects(context, "0", "weathers");
    }

    public void saveWeather(Context context) {
        saveObjects(context, "0", "weathers", weathers);
    }

    private void clearWeather(Context context) {
        weathers = null;
        saveWeather(context);
    }

    /**
     * Writes obj.toString() to files-dir/<_id>_<fileName>, overwriting the old content. Bytes use
     * the platform default charset, which is UTF-8 on Android. A null object deletes the file, or
     * does nothing when there is none.
     */
    public void saveJSONObject(Context context, String _id, String fileName, JSONObject obj) {
        String path = context.getFilesDir().getAbsolutePath() + File.separator + _id + "_"
                + fileName;
        File file = new File(path);
        try {
            if (obj == null) {
                if (file.exists()) {
                    file.delete();
                } else {
                    return;
                }
            } else {
                if (!file.exists()) {
                    file.createNewFile();
                }
                FileOutputStream outStream = new FileOutputStream(path);
                String str = URLEncoder.encode(obj.toString(), "utf-8");
                outStream.write(obj.toString().getBytes());
                outStream.flush();
                outStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the file line by line and joins the lines without separators before parsing. Any
     * failure, including a missing file or bad JSON, is printed and yields null.
     */
    public JSONObject loadJSONObject(Context context, String _id, String fileName) {
        String path = context.getFilesDir().getAbsolutePath() + File.separator + _id + "_"
                + fileName;
        JSONObject obj = null;
        try {
            if (isExist(path)) {
                FileInputStream fis = new FileInputStream(path);
                StringBuilder sb = new StringBuilder();
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                String st = null;
                while ((st = br.readLine()) != null) {
                    sb.append(st);
                }
                String str = sb.toString();
                obj = new JSONObject(str);
                fis.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Java serialization into files-dir/<_id>_<fileName>, replacing earlier content; obj and
     * everything it references must be Serializable. A null object deletes the file. IOExceptions,
     * including NotSerializableException, are printed, not thrown.
     */
    public void saveObject(Context context, String _id, String fileName, Serializable obj) {
        String path = context.getFilesDir().getAbsolutePath() + File.separator + _id + "_"
                + fileName;
        File file = new File(path);
        try {
            if (obj == null) {
                if (file.exists()) {
                    file.delete();
                } else {
                    return;
                }
            } else {
                if (!file.exists()) {
                    file.createNewFile();
                }

                ObjectOutputStream objOut = new ObjectOutputStream(new FileOutputStream(path));
                try {
                    objOut.writeObject(obj);
                    objOut.flush();
                } finally {
                    objOut.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the file is missing or anything fails while reading, including a class
     * that no longer matches the stored form. Callers cast the result to the expected type.
     */
    public Serializable getObject(Context context, String _id, String fileName) {
        String path = context.getFilesDir().getAbsolutePath() + File.separator + _id + "_"
                + fileName;
        Serializable obj = null;
        try {
            if (isExist(path)) {
                ObjectInputStream objIn = new ObjectInputStream(new FileInputStream(path));
                try {
                    obj = (Serializable) objIn.readObject();
                } finally {
                    objIn.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * List form of saveObject. The list implementation and its elements must be Serializable;
     * ArrayList is. A null list deletes the file.
     */
    public void saveObjects(Context context, String _id, String fileName, List obj) {
        String path = context.getFilesDir().getAbsolutePath() + File.separator + _id + "_"
                + fileName;
        File file = new File(path);
        if (obj == null) {
            if (file.exists())
                file.delete();
        } else {
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }

                ObjectOutputStream objOut = new ObjectOutputStream(new FileOutputStream(path));
                try {
                    objOut.writeObject(obj);
                    objOut.flush();
                } finally {
                    objOut.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a raw List that callers cast without a check; a wrong element type shows up only
     * when elements are used. Missing or unreadable files give null.
     */
    public List getObjects(Context context, String _id, String fileName) {
        String path = context.getFilesDir().getAbsolutePath() + File.separator + _id + "_"
                + fileName;
        List obj = null;
        try {
            if (isExist(path)) {
                ObjectInputStream objIn = new ObjectInputStream(new FileInputStream(path));
                try {
                    obj = (List) objIn.readObject();
                } finally {
                    objIn.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public boolean isExist(String path) {
        File file = new File(path);
        return file.exists();
    }


    /**
     * Unlike the cache files, the name is used as given with no "0_" prefix. Returns null when
     * there is no files directory or the file can't be read, so callers must handle null.
     */
    public Properties loadConfig(Context context, String file) {
        if (context.getFilesDir() == null)
            return null;
        String path = context.getFilesDir().getAbsolutePath() + File.separator + file;
        Properties props = new Properties();
        try {
            FileInputStream fis = new FileInputStream(path);
            try {
                props.load(fis);
            } finally {
                fis.close();
            }
            return props;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Creates the file if needed and replaces its content with props; store also writes a comment
     * line and a timestamp line. Returns false if the file can't be created or written.
     */
    public boolean saveConfig(Context context, String file, Properties props) {
        String path = context.getFilesDir().getAbsolutePath() + File.separator + file;
        try {
            File f = new File(path);
            if (!f.exists() && !f.createNewFile())
                return false;
            FileOutputStream fis = new FileOutputStream(f);
            try {
                props.store(fis, "");
            } finally {
                fis.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Converts size in any TypedValue unit to pixels using this Application's current display
     * metrics.
     */
    public float getRawSize(int unit, float size) {
        Resources res = getResources();
        return TypedValue.applyDimension(unit, size, res.getDisplayMetrics());
    }

    /**
     * True when the device's ANDROID_ID or Build.SERIAL equals one of the listed values. Any
     * exception while reading them leaves the result false.
     */
    public boolean isXWH_new() {
        boolean isxwh = false;
        try {
            ArrayList<String> list = new ArrayList<String>();
            list.add("0e96c883bb21bff8");
            list.add("db3193467ca89af7");
            list.add("a952526cb6eabfb4");


            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            String Android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            String serial = Build.SERIAL;


            if (list.contains(Android_id) || list.contains(serial)) {
                isxwh = true;
            } else {
                isxwh = false;
            }
        } catch (Exception e) {
        }

        return isxwh;
    }

    /**
     * Expects equipments to be loaded and every entry to have a MAC. Matching is case-insensitive,
     * and every matching entry is updated. Status 2 when the server time is less than 60000ms past
     * the heartbeat time, else 0: server 1,000,000 and heartbeat 950,000 differ by 50,000, giving
     * 2. The whole list is saved again after each match.
     */
    public void saveHB(Context context, KY_EquipmentHbData hb) {
        for (KY_Equipment e : equipments) {
            if (e.getMac().equalsIgnoreCase(hb.getMac())) {
                // 心跳在一分钟内视为在线
                if (hb.getServerDate() - hb.getHbDate() < 60000L) {
                    e.setStatus(2);
                } else {
                    e.setStatus(0);
                }
                e.setHbData(hb);
                saveEquipment(context);
            }
        }
    }

    /**
     * Encodes at 600×600 with error-correction level H, the highest, which can recover about 30%
     * damage. Empty content or an encoder failure returns null.
     */
    public Bitmap generateQRCode(String content) {
        if (TextUtils.isEmpty(content)) return null;
        try {
            QRCodeWriter writer = new QRCodeWriter();
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, 600, 600, hints);
            return bitMatrix2Bitmap(matrix);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fills a row-major array, so pixel (x, y) is at y*w + x: with w 600, (5, 2) lands at index
     * 1205. RGB_565 has no alpha channel, which is enough for pure black and white.
     */
    private Bitmap bitMatrix2Bitmap(BitMatrix matrix) {
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                // 最外一圈像素一律画黑作为边框
                boolean edge = x == 0 || x == w - 1 || y == 0 || y == h - 1;
                pixels[y * w + x] = (edge || matrix.get(x, y)) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * On Android O and later a channel with id "123456" is registered before notifying, and the
     * builder must use the same id or the notification is not shown. The click intent relaunches
     * Main as a launcher entry with NEW_TASK, which a non-activity context requires. Request code
     * 123456 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates its extras.
     */
    public static void showNotification(Context context, String title, String message) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("123456", "SLCustomer", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setBypassDnd(true); // 可否绕过，请勿打扰模式
            notificationChannel.canBypassDnd();
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏不显示通知
            notificationChannel.setDescription("description of this notification"); // 描述
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setName("name of this notification");
            notificationChannel.setShowBadge(true);
            notificationChannel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Intent notificationIntent = new Intent(context, Main.class);// 点击通知后要实现的intent
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 123456, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new NotificationCompat.Builder(context, "123456")
                .setSmallIcon(android.R.drawable.stat_notify_chat)//设置小图标
                .setContentTitle(title)//设置标题
                .setContentText(message)//设置内容
                .setPriority(1000)//设置优先级
                .setAutoCancel(true)//设置点击后取消通知
                .setVibrate(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L})//设置震动
                .setNumber(3)//设置角标数
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)//设置系统默认声音和震动
                .setContentIntent(contentIntent)//设置点击事件
                .setOngoing(true)//设置常驻通知栏。
                .build();

        // The fixed id 123456 makes each call replace the previous notification instead of
        // stacking; setOngoing keeps it from being swiped away, while autoCancel removes it when
        // tapped.
        notificationManager.notify(123456, notification);
    }

}
