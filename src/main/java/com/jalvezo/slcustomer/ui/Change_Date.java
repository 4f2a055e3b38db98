/*
 * Year-and-month picker that opens on the current date. On confirm it returns the chosen values as
 * int extras "year" and "month" with RESULT_OK.
 */
package com.jalvezo.slcustomer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.KY_Activity;

import java.util.Calendar;
import java.util.Locale;

public class Change_Date extends KY_Activity {


    private TextView tvtitle;
    private NumberPicker np_year, np_month;
    private Button btn_do;

    //创建Activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.change_date);
        super.onCreate(savedInstanceState);
        tvtitle = (TextView) findViewById(R.id.tvtitle);
        btn_do = (Button) findViewById(R.id.btn_do);
        np_year = (NumberPicker) findViewById(R.id.np_year);
        np_month = (NumberPicker) findViewById(R.id.np_month);

        tvtitle.setText("请选择");
        // Blocking descendant focus stops the pickers' text fields from taking focus, so values
        // change only by scrolling.
        np_year.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        np_month.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        np_year.setMinValue(2016);
        // Years run from 2016 to three years past the current year.
        np_year.setMaxValue(cal.get(Calendar.YEAR) + 3);
        np_year.setValue(cal.get(Calendar.YEAR));
        np_month.setMinValue(1);
        np_month.setMaxValue(12);
        // Calendar.MONTH is zero-based, so March (2) is shown as 3 and the picker covers 1 to 12.
        np_month.setValue(cal.get(Calendar.MONTH) + 1);

        btn_do.setOnClickListener(this);

    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (btn_do == v) {
            Intent intent = new Intent();
            intent.putExtra("year", np_year.getValue());
            intent.putExtra("month", np_month.getValue());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
