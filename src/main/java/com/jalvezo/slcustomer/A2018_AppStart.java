/*
 * Runs the app's startup screen: it shows an animated loading view with the installed version,
 * warns when notifications are blocked, and requests any missing runtime permissions before going
 * on. Once permissions are settled, a Pgyer update check races a five-second timeout, and the
 * shared isCheck flag lets only the first of them call loadData. UpdateTask then loads the stored
 * user and area data. doMsg drives a chain keyed by message codes: 1, then logout 6, login 0,
 * equipment models 3, equipments 4 and customer-sales link 5, ending in Main. Without a stored
 * user it shows the login button instead.
 */
package com.jalvezo.slcustomer;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;

import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_AreaDivision;
import com.jalvezo.slcustomer.bean.KY_CustomerLinkSale;
import com.jalvezo.slcustomer.bean.KY_Equipment;
import com.jalvezo.slcustomer.bean.KY_EquipmentModel;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.bean.KY_User;
import com.jalvezo.slcustomer.databinding.AAppstartBinding;
import com.jalvezo.slcustomer.databinding.ALodingBinding;
import com.pgyersdk.update.DownloadFileListener;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

import pl.droidsonroids.gif.GifDrawable;

public class A2018_AppStart extends KY_Activity {

    //region 启动
    private ALodingBinding loadingBinding;
    /**
     * Bound only in showDL, which swaps the whole content view to the layout holding btnGo.
     */
    private AAppstartBinding appStartBinding;
    /**
     * Decides who handles the version-check outcome: whichever of the timeout or an update
     * callback sets it first goes on, and the others return early. It is never reset, so it holds
     * for this activity instance.
     */
    boolean isCheck = false;

    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These flags are added before super.onCreate and setContentView, so the layout can extend
        // past the screen limits from the first draw.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        super.onCreate(savedInstanceState);
        loadingBinding = DataBindingUtil.setContentView(this, R.layout.a_loding);
        // The cast assumes the layout's gif view holds a GifDrawable; start runs the animation
        // while the checks below proceed.
        GifDrawable gifDrawable = (GifDrawable) loadingBinding.gif.getDrawable();
        gifDrawable.start();
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int version = packageInfo.versionCode;
            String version_name = packageInfo.versionName;

            // Example: versionCode 12 and versionName 1.2.0 give 当前版本:12 1.2.0. A failed package
            // lookup leaves the label as the layout set it.
            loadingBinding.tvVername.setText(String.format(Locale.CHINA, "当前版本:%d %s", version, version_name));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // check通知
        boolean isNotificationEnable;
        // Each range uses a different probe. API 26 and up asks the notification service through
        // reflection, API 19 to 25 reads the app-op through reflection, and older systems are
        // taken as allowing notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            isNotificationEnable = isEnableV26(this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            isNotificationEnable = isNotificationEnabled(this);
        } else {
            isNotificationEnable = true;
        }
        if (!isNotificationEnable) {
            // The snackbar is anchored on the version label. Its action opens this app's system
            // detail settings with request code 111, which onActivityResult answers by re-running
            // checkPermissions.
            Snackbar snackbar = Snackbar.make(loadingBinding.tvVername, "当前禁用应用通知显示，无法收到推送信息。\n如需要接收推送信息，请设置允许。", Snackbar.LENGTH_LONG)
                    .setAction("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToSet();
                        }
                    }).setActionTextColor(0xFFFD4A2E);
            KY_Comm.setSnackbarMessageTextColor(snackbar, 0xffffffff);
            snackbar.getView().setBackgroundColor(0xff0000ff);
            snackbar.show();
        }

        // Permission checks start whether or not the snackbar was shown, so both prompts can
        // appear together.
        checkPermissions();
    }

    /**
     * The intent is started for a result from this activity, so, unlike getAppDetailSettingIntent,
     * it adds no NEW_TASK flag.
     */
    private void goToSet() {
        startActivityForResult(new Intent()
                        .setAction(SETTINGS_ACTION)
                        .setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null))
                , 111);
    }

    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    /**
     * 获取App具体设置
     */
    public static Intent getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        // NEW_TASK lets a caller holding only a non-activity Context start it; the data is a
        // package URI naming this app.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(SETTINGS_ACTION);
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return localIntent;
    }

    /**
     * Reads the hidden OP_POST_NOTIFICATION op code by reflection and asks
     * AppOpsManager.checkOpNoThrow about this app's uid and package. It returns true only for
     * MODE_ALLOWED, and any of the caught reflection exceptions yields false.
     */
    private boolean isNotificationEnabled(Context context) {

        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(this);
        managerCompat.areNotificationsEnabled();

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String
                    .class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            int value = (Integer) opPostNotificationValue.get(Integer.class);

            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Calls the notification service's hidden getService, then areNotificationsEnabledForPackage
     * with this package and uid. Any exception makes it report true, so no warning is shown in
     * that case.
     */
    public static boolean isEnableV26(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context
                    .NOTIFICATION_SERVICE);
            Class appOpsClass = mNotificationManager.getClass();
            Method method = appOpsClass.getDeclaredMethod("getService");
            method.setAccessible(true);
            Object invoke = method.invoke(mNotificationManager);
            Method method2 = invoke.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class,
                    Integer.TYPE);
            method2.setAccessible(true);
            return (boolean) method2.invoke(invoke, new Object[]{pkg, uid});
        } catch (Exception e) {
            return true;
        }

    }

    /**
     * Collects every permission not yet granted and requests them all at once with code 101, which
     * onRequestPermissionsResult picks up. With nothing missing, or below API 23, it goes straight
     * to startCheckVer. It runs again after the user returns from settings.
     */
    private void checkPermissions() {
        // 6.0才用动态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> requestPermissions = new ArrayList<>();
            addPermission(requestPermissions, Manifest.permission.INTERNET);
            addPermission(requestPermissions, Manifest.permission.ACCESS_WIFI_STATE);
            addPermission(requestPermissions, Manifest.permission.ACCESS_NETWORK_STATE);
            addPermission(requestPermissions, Manifest.permission.ACCESS_FINE_LOCATION);
            addPermission(requestPermissions, Manifest.permission.ACCESS_COARSE_LOCATION);
            addPermission(requestPermissions, Manifest.permission.CHANGE_WIFI_STATE);
            addPermission(requestPermissions, Manifest.permission.CHANGE_WIFI_MULTICAST_STATE);
            // 存储类
            addPermission(requestPermissions, Manifest.permission.READ_EXTERNAL_STORAGE);
            addPermission(requestPermissions, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // 设备信息
            addPermission(requestPermissions, Manifest.permission.READ_PHONE_STATE);
            // READ_PHONE_NUMBERS exists only from API 26, so it is added only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                addPermission(requestPermissions, Manifest.permission.READ_PHONE_NUMBERS);
            }
            // 短信
            addPermission(requestPermissions, Manifest.permission.READ_SMS);
            addPermission(requestPermissions, Manifest.permission.RECEIVE_SMS);

            if (requestPermissions.size() > 0) {//有权限没有通过，需要申请
                ActivityCompat.requestPermissions(this,
                        requestPermissions.toArray(new String[requestPermissions.size()]),
                        101);
            } else {
                // 全部权限通过，可以进入app逻辑
                startCheckVer();
            }
        } else {
            // 全部权限通过，可以进入app逻辑
            startCheckVer();
        }
    }

    /**
     * Adds the permission to the list only when it is not granted. It returns true for a granted
     * permission; otherwise it returns whether the system suggests showing a rationale.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {// 如果应用没有获得对应权限,则添加到列表中,准备大批量申请
            permissionsList.add(permission);
            return shouldShowRequestPermissionRationale(permission);
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                boolean ishasPermisson = false;
                //验证是否许可权限
                if (grantResults.length > 0) {
                    String requestingPermission = "";
                    for (int i = 0; i < grantResults.length; i++) {

                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            ishasPermisson = true;
                            // Puts each denied permission name on its own line. For example,
                            // denying READ_SMS and RECEIVE_SMS gives two names, each preceded by a
                            // newline, in the dialog body.
                            requestingPermission = requestingPermission + "\n" + permissions[i];
                        }
                    }

                    if (ishasPermisson) {
                        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                        alertDialog.setTitle("需要开启权限后才能使用");
                        alertDialog.setMessage(requestingPermission);
                        // Settings opens with code 102, and onActivityResult then re-runs
                        // checkPermissions. The dialog therefore comes back until everything is
                        // granted or the user cancels, which finishes the activity.
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent localIntent = getAppDetailSettingIntent(A2018_AppStart.this);
                                startActivityForResult(localIntent, 102);

                            }
                        });
                        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                        alertDialog.show();
                    } else {
                        startCheckVer();
                    }
                } else {
                    // 全部权限通过，可以进入app逻辑
                    startCheckVer();
                }
                break;
            case 102:
                checkPermissions();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Posts a five-second timeout and registers the Pgyer update check. Whichever first sets
     * isCheck decides the path, and each update callback that wins removes the pending timeout so
     * loadData starts once.
     */
    private void startCheckVer() {
        //设置超时时间
        final Runnable timeout = new Runnable() {
                    @Override
                    public void run() {
                        if (!isCheck) {
                            isCheck = true;
                            loadData();
                        }
                    }
                };
        // 5 * 1000 ms: if no update callback has arrived by then, loading goes on without the
        // check result.
        ky_handler.postDelayed(timeout, 5 * 1000);
        new PgyUpdateManager.Builder()
                .setForced(true)                //设置是否强制更新
                .setUserCanRetry(false)         //失败后是否提示重新下载
                .setDeleteHistroyApk(true)     // 检查更新前是否删除本地历史 Apk
                .setUpdateManagerListener(new UpdateManagerListener() {
                    @Override
                    public void onNoUpdateAvailable() {
                        if (isCheck) {
                            return;
                        }
                        isCheck = true;
                        ky_handler.removeCallbacks(timeout);

                        //没有更新是回调此方法
                        loadData();
                    }

                    @Override
                    public void onUpdateAvailable(final AppBean appBean) {
                        if (isCheck) {
                            return;
                        }
                        isCheck = true;
                        ky_handler.removeCallbacks(timeout);

                        // The new version name goes in the title and the release note in the body.
                        String title = "发现新的版本:" + appBean.getVersionName();
                        new AlertDialog.Builder(A2018_AppStart.this)
                                .setTitle(title)
                                .setMessage(appBean.getReleaseNote())
                                .setNegativeButton(
                                        "确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Starting the download does not call loadData. The
                                                // download listener continues from here: progress
                                                // updates the label, failure goes on to loadData,
                                                // and success hands the file to installApk.
                                                PgyUpdateManager.downLoadApk(appBean.getDownloadURL());
                                            }
                                        })
                                .setPositiveButton(
                                        "取消",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Declining skips the update and continues loading
                                                // as if none were available.
                                                loadData();
                                            }
                                        }).show();
                    }

                    @Override
                    public void checkUpdateFailed(Exception e) {
                        if (isCheck) {
                            return;
                        }
                        isCheck = true;
                        ky_handler.removeCallbacks(timeout);

                        //更新检测失败回调
                        loadData();
                    }
                })
                .setDownloadFileListener(new DownloadFileListener() {

                    @Override
                    public void downloadFailed() {
                        //下载失败
                        isCheck = true;
                        ky_handler.removeCallbacks(null);

                        // A failed download still goes on to loadData, so the app runs on the
                        // installed version.
                        loadData();
                    }

                    @Override
                    public void downloadSuccessful(Uri uri) {


                        // 使用蒲公英提供的安装方法提示用户 安装apk
                        PgyUpdateManager.installApk(uri);
                    }

                    @Override
                    public void onProgressUpdate(Integer... integers) {
                        // integers[0] is the percentage. For example, 42 shows 下载中  42%, with %%
                        // giving a literal percent sign.
                        loadingBinding.tvVername.setText(String.format("下载中  %s%%", String.valueOf(integers[0])));
                    }
                }).register();
    }

    /**
     * Each call starts a new UpdateTask. Its onPostExecute posts message 1, which begins the login
     * chain in doMsg.
     */
    private void loadData() {
        UpdateTask updateTask = new UpdateTask();
        updateTask.execute();
    }

    /**
     * Dispatches on msg.what. The cast runs for every message; for message 1 the obj is unset, so
     * res is null there and is not read.
     */
    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        KY_Result res = (KY_Result) msg.obj;
        switch (msg.what) {
            case 0:
                if (res.isSuccess()) {
                    try {
                        // The stored password and default show id are read before the parsed
                        // server user replaces KY_Comm.user. They are then copied back onto it
                        // before saveUser.
                        String pass = KY_Comm.user.getPassword();
                        long showId = KY_Comm.user.getDefaultShowId();
                        KY_Comm.user = KY_User.parse(res.getJsonObject().getString("result"));
                        if (KY_Comm.user != null) {
                            KY_Comm.user.setPassword(pass);
                            KY_Comm.user.setDefaultShowId(showId);
                            ky_comm.saveUser(A2018_AppStart.this);
                            // When equipment models are already cached, the fetch is skipped and
                            // an empty KY_Result is sent as message 3, so the chain still moves on
                            // to the equipment request.
                            if (KY_Comm.equipmentModels == null) {
                                XwhAPI.get("http://api-server.example:40000/api/Equipment/EquipmentModel.api", null, ky_handler, 3);
                            } else {
                                ky_handler.sendEmpty(3, new KY_Result());
                            }
                        }
                        // Returns after a successful parse, even when the parsed user is null;
                        // only a JSONException falls through to the checks below.
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showDL();
                    break;
                }
                // Reached only after a JSONException. With a user still set, it runs checkLogin
                // again; otherwise it shows the login button.
                if (KY_Comm.user != null) {
                    checkLogin();
                } else {
                    showDL();
                }
                break;
            // Message 1 comes from UpdateTask once local data is loaded. A stored user starts
            // logout and then login; no user shows the login button.
            case 1:
                if (KY_Comm.user != null) {
                    checkLogin();
                } else {
                    showDL();
                }
                break;
            // Area data requested by UpdateTask arrives here and is saved; it does not advance the
            // login chain.
            case 2:
                if (res.isSuccess()) {
                    try {
                        KY_Comm.areaDivisions = KY_AreaDivision.parseList(res.getJsonObject().getString("result"));
                        ky_comm.saveAreaDivision(A2018_AppStart.this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 3:
                if (res.isSuccess()) {
                    try {
                        // A failed or unparsable model response keeps whatever models were loaded
                        // before, and the chain still continues to equipment.
                        KY_Comm.equipmentModels = KY_EquipmentModel.parseList(res.getJsonObject().getString("result"));
                        ky_comm.saveEquipmentModel(A2018_AppStart.this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                XwhAPI.get("http://api-server.example:40000/api/Equipment/Equipment.api", null, ky_handler, 4);
                break;
            case 4:
                if (res.isSuccess()) {
                    try {
                        KY_Comm.equipments = KY_Equipment.parseList(res.getJsonObject().getString("result"));
                        ky_comm.saveEquipment(A2018_AppStart.this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                XwhAPI.get("http://api-server.example:40000/api/Sales/CustomerLinkSales.api", null, ky_handler, 5);
                break;
            case 5:

                if (res.isSuccess()) {
                    try {
                        KY_Comm.customerlinksale = KY_CustomerLinkSale.parse(res.getJsonObject().getString("result"));
                        ky_comm.saveCustomerlinksale(A2018_AppStart.this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Reached whether or not the link data loaded. CLEAR_TOP plus finish leaves Main
                // without this screen behind it.
                Intent intent2 = new Intent(A2018_AppStart.this, Main.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);
                finish();
                break;
            case 6:
                // Case 6 is the logout reply; its result is not read, and login follows every
                // time.
                userLogin();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the loading layout with the start layout and reveals btnGo. onClick then opens
     * LoginActivity without finishing this screen.
     */
    private void showDL() {

        appStartBinding = DataBindingUtil.setContentView(this, R.layout.a_appstart);
        appStartBinding.btnGo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == appStartBinding.btnGo) {
            Intent intent = new Intent(A2018_AppStart.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 returns from the notification settings and 102 from the permission dialog's
        // settings. Both re-run the permission check, since the user may have changed grants
        // there.
        if (requestCode == 111 || requestCode == 102) {
            checkPermissions();
        }
    }

    /**
     * Posts a logout tagged 6, so doMsg then performs a fresh login with the stored credentials.
     */
    private void checkLogin() {
        XwhAPI.post("http://api-server.example:40000/Account/UserLogout", null, ky_handler, 6);
    }

    /**
     * Sends the stored user name as mobilePhone, the stored password, and KY_Comm.sl_type; the
     * reply is tagged 0, the case in doMsg that parses the user.
     */
    private void userLogin() {
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("mobilePhone", KY_Comm.user.getUserName());
        datas.put("passWord", KY_Comm.user.getPassword());
        datas.put("accountType", KY_Comm.sl_type);
        XwhAPI.post("http://api-server.example:40000/Account/UserLogin", datas, ky_handler, 0);
    }

    /**
     * Loads cached user and area data in the background. progress counts the three steps,
     * publishing 1, 2 and 3 in turn.
     */
    class UpdateTask extends AsyncTask<Void, Integer, Void> {

        String status;
        int progress;

        @Override
        protected Void doInBackground(Void... voids) {

            // 加载用户
            status = "获取用户信息...";
            publishProgress(++progress);
            // A missing stored user clears all local data, so the app starts signed out.
            ky_comm.loadUser(A2018_AppStart.this);
            if (KY_Comm.user == null) {
                ky_comm.clearLocalData(A2018_AppStart.this);
            }

            status = "获取地区数据...";
            publishProgress(++progress);
            // When no area data is present, it is fetched from the server and handled as message 2
            // in doMsg, apart from the login chain.
            ky_comm.loadAreaDivision(A2018_AppStart.this);
            if (KY_Comm.areas == null) {
                XwhAPI.get("http://api-server.example:40000/api/Assist/GetAllAreaDivisions.api", null, ky_handler, 2);
            }

            status = "加载完成！";
            publishProgress(++progress);

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Posts message 1 on ky_handler after 100 ms, handing control back to doMsg.
            ky_handler.sendMessageDelayed(ky_handler.obtainMessage(1), 100);
        }
    }
}
