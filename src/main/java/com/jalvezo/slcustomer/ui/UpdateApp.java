/*
 * Shows an update dialog built from the JSON string in the "ver" extra, compares its version with
 * the installed versionName, and, when the offered version is newer, lets the user download and
 * install it. onCreate stores the version and download URL in fields. The update button runs
 * mdownApkRunnable on a background thread, which writes a .tmp file under external storage, posts
 * progress as what 0, renames the file to .apk and posts what 1. doMsg then calls installApk,
 * which checks that the package name and signatures match this app before launching the installer
 * and ending the process. The cancel button sets interceptFlag, which the download loop checks
 * after each chunk.
 */
package com.jalvezo.slcustomer.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.KY_Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

//应用程序升级
public class UpdateApp extends KY_Activity {
    /**
     * 更新程序版本
     */
    private TextView tv_Ttile, tv_myVername, tv_nowVername, tv_remark,tv_progress;
    /**
     * nowCode is the offered version from the JSON; it is used both for display and in the
     * download file names.
     */
    private String nowCode, downloadURL;
    /**
     * The file paths are set only when external storage is mounted. The size strings look like
     * "1.25MB"; the download thread writes them and doMsg reads them.
     */
    private String apkFilePath, tmpFilePath, apkFileSize, tmpFileSize;
    private Thread downLoadThread;
    /**
     * Set by the cancel button and read by the download thread after each chunk.
     */
    private boolean interceptFlag;
    /**
     * Percent complete (normally 0–100), written by the download thread before each what-0
     * message.
     */
    private int progress;
    private Button doUpdate, doCancel;
    private ProgressBar progressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_updateapp);
        super.onCreate(savedInstanceState);
        // 获取TextView
        tv_Ttile = (TextView) findViewById(R.id.tvTtile);
        tv_myVername = (TextView) findViewById(R.id.myVername);
        tv_nowVername = (TextView) findViewById(R.id.nowVername);
        tv_remark = (TextView) findViewById(R.id.remark);
        tv_progress = (TextView) findViewById(R.id.progress);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);

        doUpdate = (Button) findViewById(R.id.doUpdate);
        doCancel = (Button) findViewById(R.id.doCancel);
        doUpdate.setOnClickListener(this);
        doCancel.setOnClickListener(this);

        // 获取本应用程序的版本号
        PackageManager pm = getPackageManager();
        String appver;

        try {
            Intent intent = getIntent();
            String kk = intent.getStringExtra("ver");
            JSONObject jkk = new JSONObject(kk);

            appver = pm.getPackageInfo(getPackageName(), 0).versionName;
            // 获取最新版本号
            nowCode = jkk.getString("version");

            String remark = jkk.getString("remark");
            downloadURL = jkk.getString("downloadURL");

            // 比较版本号
            if (compareVersion(appver, nowCode) >= 0) {

                tv_Ttile.setText("已经是最新版本");
                tv_myVername.setText("本机版本:" + appver);
                tv_nowVername.setText("");
                tv_remark.setText("");

                tv_nowVername.setVisibility(View.GONE);
                tv_remark.setVisibility(View.GONE);
                doUpdate.setVisibility(View.GONE);
            } else {
                tv_Ttile.setText("发现新的版本");
                tv_myVername.setText("本机版本:" + appver);
                tv_nowVername.setText("最新版本:" + nowCode);
                tv_remark.setText("最后更新内容:\n" + remark);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
            doUpdate.setVisibility(View.GONE);
        }
    }

    // 按数字逐段比较版本号
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String sa = i < pa.length ? pa[i].trim() : "0";
            String sb = i < pb.length ? pb[i].trim() : "0";
            try {
                long na = Long.parseLong(sa);
                long nb = Long.parseLong(sb);
                if (na != nb) return na < nb ? -1 : 1;
            } catch (NumberFormatException e) {
                int c = sa.compareTo(sb);
                if (c != 0) return c;
            }
        }
        return 0;
    }

    private Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // 获取包名
                String pkgName = getPackageName();
                // The file name comes from the last segment of the package name: for
                // "com.example.app" and version 2.1 the files are "app_2.1.apk" and "app_2.1.tmp".
                String[] strArr = pkgName.split("\\.");
                // 缺省文件名是程序名
                String defaultfileName = strArr[strArr.length - 1];

                String apkfileName = defaultfileName + "_" + nowCode + ".apk";
                String tmpfileName = defaultfileName + "_" + nowCode + ".tmp";

                // 判断SD卡是否存在
                String sdpath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/KYCloud/Update/";
                // Without mounted storage the paths stay null, and what 2 is posted, which doMsg
                // ignores.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // 判断文件目录是否存在，不存在则创建
                    File destDir = new File(sdpath);
                    if (!destDir.exists()) {
                        destDir.mkdirs();
                    }
                    // 设置文件路径
                    apkFilePath = sdpath + apkfileName;
                    tmpFilePath = sdpath + tmpfileName;
                }

                if (apkFilePath == null || apkFilePath.equals(""))
                {
                    ky_handler.sendEmptyMessage(2);
                } else {
                    File ApkFile = new File(apkFilePath);
                    File TmpFile = new File(tmpFilePath);

                    // Data goes into the .tmp file and is renamed only after the stream ends, so
                    // an .apk only appears once the whole download has been written.
                    FileOutputStream fos = new FileOutputStream(TmpFile);
                    HttpURLConnection conn = null;
                    try {
                        URL url = new URL(downloadURL);
                        conn = (HttpURLConnection) url.openConnection();
                        conn.connect();
                        int length = conn.getContentLength();
                        InputStream is = conn.getInputStream();
                        try {
                            DecimalFormat df = new DecimalFormat("0.00");
                            apkFileSize = df.format((float) length / 1024 / 1024) + "MB";
                            int count = 0;
                            byte buf[] = new byte[1024];

                            // Each pass reads up to 1024 bytes and posts progress. For example,
                            // with a length of 2,097,152 and 1,048,576 bytes read, progress is 50
                            // and the text shows "1.00MB".
                            do {
                                int numread = is.read(buf);
                                count += numread;
                                tmpFileSize = df.format((float) count / 1024 / 1024) + "MB";

                                // 计算进度条位置
                                progress = (int) (((float) count / length) * 100);
                                ky_handler.sendEmptyMessage(0);
                                // A read of -1 (end of stream) or 0 ends the loop; what 1 is
                                // posted only if the rename succeeds.
                                if (numread <= 0) {
                                    // 下载完成通知安装
                                    if (TmpFile.renameTo(ApkFile))
                                        ky_handler.sendEmptyMessage(1);
                                    break;
                                }
                                fos.write(buf, 0, numread);
                            } while (!interceptFlag);// 点击取消就停止下载.
                        } finally {
                            // The nested finally blocks close the input, the connection and the
                            // file even when an IOException is thrown.
                            is.close();
                        }
                    } finally {
                        if (conn != null) conn.disconnect();
                        fos.close(); //关闭文件流
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        // Runs with what 0 for a progress update and what 1 to install; what 2, posted when no
        // storage path exists, does nothing.
        switch (msg.what) {
            // 更新进度
            case 0:
                progressbar.setProgress(progress);
                tv_progress.setText(tmpFileSize + "/" + apkFileSize);
                break;
            case 1:
                // 安装文件
                installApk();
                break;
            case 2:
                break;
        }
    }

    // 安装apk
    private void installApk() {
        File apkfile = new File(apkFilePath);
        // Returns without a message if the file is missing. A package that fails the signature
        // check is deleted instead of installed.
        if (!apkfile.exists()) {
            return;
        }
        if (!isSignedAsThisApp(apkfile)) {
            apkfile.delete();
            return;
        }
        // 通过Intent安装APK文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens the installer on the file, then ends this process so the running app does not stay
        // alive while the installer runs.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    // 校验安装包的包名与签名是否与本程序一致
    private boolean isSignedAsThisApp(File apkfile) {
        // Returns false when the archive cannot be parsed, has a different package name or has no
        // signatures. Otherwise Arrays.equals compares the signature arrays element by element, in
        // order.
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkfile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName)
                || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(own.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Cancel stops any download in progress through interceptFlag and then closes the dialog.
        if (v == doCancel) {
            interceptFlag = true;
            finish();
        }

        // A new download thread starts only if none is alive, so repeated taps do not run two
        // downloads into the same file.
        if (v == doUpdate && (downLoadThread == null || !downLoadThread.isAlive())) {
            progressbar.setVisibility(View.VISIBLE);
            tv_progress.setVisibility(View.VISIBLE);
            downLoadThread = new Thread(mdownApkRunnable);
            downLoadThread.start();
        }
    }
}
