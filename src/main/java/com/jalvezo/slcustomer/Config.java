/*
 * Settings screen built on KY_Activity that shows the app's version name, the city saved in
 * local.properties and a label for the stored text scale. Tapping the city item opens a text
 * prompt; a non-empty entry is saved back to local.properties and updates the label. Tapping the
 * text-size item opens a single-choice list, and a confirmed, changed choice goes to
 * KY_Comm.scaleTextSize. sizeLabels links both directions: stored scales -2 to 2 map to its
 * indices 0 to 4. doMsg handles message code 2 by opening UpdateApp with a version string taken
 * from a successful result.
 */
package com.jalvezo.slcustomer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.ui.BindView;
import com.jalvezo.slcustomer.ui.UpdateApp;

import java.util.Properties;

import org.json.JSONException;

public class Config extends KY_Activity {
    @BindView(click = true, id = R.id.img_bbgx)
    private View img_bbgx;
    @BindView(click = true, id = R.id.img_weather)
    private View img_weather;
    @BindView(click = true, id = R.id.img_ztdx)
    private View img_ztdx;

    @BindView(id = R.id.tv_vername)
    private TextView tv_vername;
    @BindView(id = R.id.tv_city)
    private TextView tv_city;
    @BindView(id = R.id.tv_ztdx)
    private TextView tv_ztdx;

    @BindView(id = R.id.progressbar)
    protected ProgressBar progressbar;
    @BindView(id = R.id.tvtitle)
    protected TextView tvTitle;
    @BindView(id = R.id.imgConfig)
    protected ImageView imgConfig;
    @BindView(id = R.id.imgBack)
    protected ImageView imgBack;
    private boolean isPgy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists when KY_Activity's
        // onCreate runs. The BindView fields are read right after that call returns.
        setContentView(R.layout.activity_config);
        super.onCreate(savedInstanceState);

        tvTitle.setText("设置");
        imgBack.setVisibility(View.VISIBLE);
        try {
            // Looking up the app's own package with flags 0 yields its version name.
            // NameNotFoundException is only logged, which leaves the label as it was laid out.
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String name = pinfo.versionName;
            tv_vername.setText(name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //当前工作的城市
        Properties lconfig = ky_comm.loadConfig(this, "local.properties");
        // A missing file or a blank city leaves the label empty.
        if (lconfig != null && !TextUtils.isEmpty(lconfig.getProperty("city"))) {
            tv_city.setText(lconfig.getProperty("city"));
        } else {
            tv_city.setText("");
        }

        //当前的文字大小
        Properties appConfigs = KY_Comm.getInstance().loadConfig(this, "scaleTextSize");
        // "标准" (index 2) is shown when no scale is saved or the saved value is outside -2..2. A
        // saved "1" selects sizeLabels[3]. A non-numeric value makes parseInt throw
        // NumberFormatException.
        tv_ztdx.setText(sizeLabels[2]);
        if (appConfigs != null) {
            String scaleTextSizeStr = appConfigs.getProperty("scaleTextSize");
            if (!TextUtils.isEmpty(scaleTextSizeStr)) {
                int scaleTextSize = Integer.parseInt(scaleTextSizeStr);
                if (scaleTextSize == -2) tv_ztdx.setText(sizeLabels[0]);
                if (scaleTextSize == -1) tv_ztdx.setText(sizeLabels[1]);
                if (scaleTextSize == 0) tv_ztdx.setText(sizeLabels[2]);
                if (scaleTextSize == 1) tv_ztdx.setText(sizeLabels[3]);
                if (scaleTextSize == 2) tv_ztdx.setText(sizeLabels[4]);
            }
        }

    }

    /**
     * Index i is the label for stored scale i - 2, in the order -2, -1, 0, 1, 2.
     */
    String[] sizeLabels = new String[]{"超小", "小", "标准", "大", "超大"};

    @Override
    public void onClick(final View v) {
        // The base class handles the click first. The checks below compare by identity with the
        // bound views.
        super.onClick(v);


        if (v == img_weather) {

            final EditText et = new EditText(this);
            et.setFocusable(true);

            AlertDialog.Builder inputDialog = new AlertDialog.Builder(this);
            inputDialog.setTitle("请输入您所在的城市").setView(et);
            inputDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String str = et.getText().toString();
                    // Blank input saves nothing, yet the keyboard is still hidden below.
                    if (!TextUtils.isEmpty(str)) {
                        // The file is reloaded so the other keys in local.properties survive the
                        // rewrite. A new Properties is used when none was loaded.
                        Properties lconfig = ky_comm.loadConfig(getApplicationContext(), "local.properties");
                        if (lconfig == null) lconfig = new Properties();
                        lconfig.setProperty("city", str);
                        ky_comm.saveConfig(Config.this, "local.properties", lconfig);
                        tv_city.setText(str);
                    }

                    // Hides the soft keyboard opened for the EditText, using that view's window
                    // token.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                }
            });
            inputDialog.show();
        }

        if (v == img_ztdx) {
            // Starts at index 2 ("标准"). A saved scale within -2..2 replaces it, using the same
            // mapping as onCreate.
            int selectedPosition = 2;
            Properties appConfigs = KY_Comm.getInstance().loadConfig(this, "scaleTextSize");
            if (appConfigs != null) {
                String scaleTextSizeStr = appConfigs.getProperty("scaleTextSize");
                if (!TextUtils.isEmpty(scaleTextSizeStr)) {
                    int scaleTextSize = Integer.parseInt(scaleTextSizeStr);
                    if (scaleTextSize == -2) selectedPosition = 0;
                    if (scaleTextSize == -1) selectedPosition = 1;
                    if (scaleTextSize == 0) selectedPosition = 2;
                    if (scaleTextSize == 1) selectedPosition = 3;
                    if (scaleTextSize == 2) selectedPosition = 4;
                }
            }

            // A one-element array is used because the anonymous listener cannot assign to a local
            // variable. It holds the index last clicked in the list.
            final int[] y = {selectedPosition};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("字体大小");
            builder.setSingleChoiceItems(sizeLabels, selectedPosition,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            y[0] = which;
                        }
                    });
            final int finalSelectedPosition = selectedPosition;
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Only a changed choice is applied, mapped back from index to scale; picking
                    // index 4 calls scaleTextSize with 2. Confirming without a change, or
                    // cancelling, does nothing.
                    if (y[0] != finalSelectedPosition) {
                        if (y[0] == 0) KY_Comm.scaleTextSize(Config.this, -2);
                        if (y[0] == 1) KY_Comm.scaleTextSize(Config.this, -1);
                        if (y[0] == 2) KY_Comm.scaleTextSize(Config.this, 0);
                        if (y[0] == 3) KY_Comm.scaleTextSize(Config.this, 1);
                        if (y[0] == 4) KY_Comm.scaleTextSize(Config.this, 2);
                    }
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
        }

    }

    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        // Code 2 carries a KY_Result in obj. On success, the string under "result" in its JSON is
        // passed to UpdateApp as the "ver" extra. A missing key throws JSONException, which is
        // only logged.
        if (msg.what == 2) {
            KY_Result result = (KY_Result) msg.obj;
            if (result.isSuccess()) {
                try {
                    Intent intent = new Intent(Config.this, UpdateApp.class);
                    intent.putExtra("ver", result.getJsonObject().getString("result"));
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
