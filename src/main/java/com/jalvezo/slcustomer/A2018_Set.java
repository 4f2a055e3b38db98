/*
 * Settings screen. On creation it restores a saved text-scale index from the scaleTextSize config
 * and shows the cache size. Its click handler opens the about page, the user agreement web view or
 * a text-size picker dialog, or sends a logout request. The logout reply comes back through
 * ky_handler with what code 2 into doMsg; on success that clears local data and restarts the app
 * at its start screen in a fresh task. The field size is shared between onCreate and the picker:
 * it holds the chosen index into the five size labels, or -1 when none is saved.
 */
package com.jalvezo.slcustomer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.databinding.ASetBinding;
import com.jalvezo.slcustomer.databinding.DListSelectBinding;
import com.jalvezo.slcustomer.ui.A2018_ListViewDecoration;
import com.jalvezo.slcustomer.ui.Activity_Webview;

import java.util.ArrayList;
import java.util.Properties;

public class A2018_Set extends KY_Activity {

    private ASetBinding setBinding;

    private String username;
    private String password;

    /**
     * Index 0 to 4 into the size labels built in selectSize. -1 means no saved choice, which the
     * picker treats as nothing selected and as scroll position 0.
     */
    private int size = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBinding = DataBindingUtil.setContentView(this, R.layout.a_set);

        setBinding.layTitle.tvTitle.setText("设置");

        username = KY_Comm.user.getUserName();
        password = KY_Comm.user.getPassword();

        // The saved value must parse as an integer. It is applied to this activity right away and
        // its label is shown. A missing file or an empty value leaves size at -1.
        Properties properties = KY_Comm.getInstance().loadConfig(this,"scaleTextSize");

        if(properties!=null) {
            String prop_scaleTextSize = properties.getProperty("scaleTextSize");

            if (!TextUtils.isEmpty(prop_scaleTextSize)) {
                size = Integer.parseInt(prop_scaleTextSize);

                KY_Comm.scaleTextSize(this, size);//放大显示

                setBinding.tvSize.setText(KY_Comm.getScaleTextSize(size));
            }
        }

        // Any failure while measuring the cache is only printed, and the label keeps its layout
        // text.
        try {
            setBinding.tvDatasize.setText(DataCleanManager.getTotalCacheSize(this));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v==setBinding.tvSize){
            selectSize();
        }

        if(v == setBinding.layAbout){
            Intent intent = new Intent(A2018_Set.this, A2018_AboutSL.class);
            startActivity(intent);
        }

        if(v == setBinding.layXieyi){
            Intent intent = new Intent(A2018_Set.this, Activity_Webview.class);
            intent.putExtra("url","http://www.app.example:40000/notes/UserAgreement");
            startActivity(intent);
        }

        if(v == setBinding.btnGo){
            // Logout request, whose reply is handled in doMsg under what code 2.
            XwhAPI.post("http://www.app.example:40000/Account/UserLogout",null,ky_handler,2);
        }
    }

    private void selectSize() {
        final ArrayList<String> list = new ArrayList<>();
        list.add("小");
        list.add("较小");
        list.add("正常");
        list.add("较大");
        list.add("大");

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // The list starts hidden and appears only when the header row is tapped. It hides again
        // once an item is picked.
        final DListSelectBinding listBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.d_list_select, null, false);

        listBinding.lv.setVisibility(View.INVISIBLE);

        listBinding.layS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listBinding.lv.setVisibility(View.VISIBLE);
            }
        });

        if(size!=-1){
            listBinding.tvS.setText(list.get(size));
        }

        listBinding.lv.setLayoutManager(new LinearLayoutManager(this));
        listBinding.lv.setHasFixedSize(true);
        listBinding.lv.setItemAnimator(new DefaultItemAnimator());
        listBinding.lv.addItemDecoration(new A2018_ListViewDecoration(R.dimen.px2, R.color.color_cc));

        final A2018A_List adapter = new A2018A_List();
        adapter.setList(list);
        adapter.setNowSelect(size);
        adapter.notifyDataSetChanged();
        listBinding.lv.smoothScrollToPosition(size==-1?0:size);

        // The pending choice is kept in a one-element array so the anonymous listeners can change
        // it. It is copied into size only when the confirm button is pressed.
        final int[] selected = {size};
        adapter.setOnItemClickListener(new A2018A_List.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selected[0] = position;
                listBinding.tvS.setText(list.get(position));

                listBinding.lv.setVisibility(View.INVISIBLE);
            }
        });

        listBinding.lv.setAdapter(adapter);

        builder.setView(listBinding.getRoot());
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // The dialog closes only through the close icon, which discards the pending choice, or
        // through the confirm button.
        dialog.setCanceledOnTouchOutside(false);

        listBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        listBinding.btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing picked yet (still -1), confirm does nothing and the dialog stays
                // open.
                if(selected[0]!=-1) {
                    size = selected[0];
                    KY_Comm.scaleTextSize(A2018_Set.this,size);
                    setBinding.tvSize.setText(KY_Comm.getScaleTextSize(size) );
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        KY_Result result = (KY_Result)msg.obj;
        if(!result.isSuccess()){
            String s = "错误：";

            if(result.getError()!=null) s+="\n" + result.getError().getMessage();

            // Any failed reply, whatever its what code, shows the error for 5000 ms. setDuration
            // overrides the LENGTH_LONG passed to make.
            Snackbar snackbar = Snackbar.make(setBinding.btnGo,s, Snackbar.LENGTH_LONG);
            snackbar.setDuration(5000);
            snackbar.show();
        }

        if(msg.what==2 && result.isSuccess()){
            ky_comm.clearLocalData(this);

            Intent intent = new Intent(A2018_Set.this, A2018_AppStart.class);
            // NEW_TASK with CLEAR_TASK drops every activity of the current task, so Back cannot
            // return to this logged-out screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

    }
}
