/*
 * Base screen for the app's activities. Before the framework's onCreate it makes the status and
 * navigation bars transparent, applies a stored text-size scale and, for translucent windows on
 * API 26, clears the requested orientation. After super.onCreate it takes the shared KY_Comm
 * instance, wires the message callback to doMsg and builds a KY_Handler around itself. Subclasses
 * override doMsg, onClick, onLongClick and onChildActivityResult, whose bodies here do nothing or
 * return false. onResume reapplies the text scale each time the screen comes back.
 */
package com.jalvezo.slcustomer.bean;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.ui.AnnotateUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

public class KY_Activity extends AppCompatActivity implements View.OnClickListener ,View.OnLongClickListener
{
    protected KY_Comm ky_comm;
    /**
     * Forwards every message to doMsg; it is assigned in onCreate, so it is null before then.
     */
    protected xwhCallOnMsg call;
    protected KY_Handler ky_handler;


    public interface xwhCallOnMsg
    {
        void onMsg(Message msg);
    }

    public void doMsg(final Message msg)
    {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        Window window = this.getWindow();
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //透明导航栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        try
        {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setNavigationBarColor(Color.BLACK);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Any failure here, including a non-numeric scale value, is swallowed so the screen still
        // opens.
        try
        {
            Properties properties = KY_Comm.getInstance().loadConfig(this, "scaleTextSize");
            if (properties != null)
            {
                String scale = properties.getProperty("scaleTextSize");
                if (!TextUtils.isEmpty(scale))
                    KY_Comm.scaleTextSize(this, Integer.parseInt(scale));
            }
        }
        catch (Exception e)
        {

        }

        // Runs before super.onCreate so the orientation is already unspecified when the base class
        // sets up the window.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating())
        {
            fixOrientation();
        }

        super.onCreate(savedInstanceState);

        ky_comm = KY_Comm.getInstance();
        this.call=new xwhCallOnMsg()
        {
            @Override
            public void onMsg(Message msg)
            {
                KY_Activity.this.doMsg(msg);
            }
        };
        ky_handler= new KY_Handler(this);

        // Runs after call and ky_handler are assigned.
        AnnotateUtil.initBindView(this);
    }

    /**
     * 判断是否是透明的主题
     */
    private boolean isTranslucentOrFloating(){
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the platform's internal Window attribute array by reflection; any lookup
            // failure lands in the catch and the method reports false.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            // The target method is static, hence the null receiver.
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    private boolean fixOrientation(){
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            // -1 is SCREEN_ORIENTATION_UNSPECIFIED, so the activity stops requesting a fixed
            // orientation.
            o.screenOrientation = -1;
            field.setAccessible(false);
            return true;
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onClick(View v)
    {

    }

    @Override
    public boolean onLongClick(View v)
    {
        return false;
    }

    public void onChildActivityResult(final int requestCode, final int resultCode, final Intent data)
    {

    }

    public void goBack(View v)
    {
        finish();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        Properties properties = KY_Comm.getInstance().loadConfig(KY_Activity.this, "scaleTextSize");
        if (properties != null)
        {
            String scale = properties.getProperty("scaleTextSize");
            if (!TextUtils.isEmpty(scale))
                KY_Comm.scaleTextSize(KY_Activity.this, Integer.parseInt(scale));
        }
        else
            KY_Comm.scaleTextSize(KY_Activity.this, 1);
    }
}
