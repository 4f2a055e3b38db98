/*
 * Lets the user pick a region at province, city or district level and returns its code.
 * KY_Comm.areas is read as a list of provinces, each a list of cities, each a list of district
 * records, and index1 to index3 hold the chosen position at each level. The incoming area extra is
 * split into four-character segments, and each segment that is present locks its checkbox and
 * narrows that picker to the single matching entry. Changing a picker rebuilds the pickers below
 * it (province, then ShowCity, then ShowDistrict). The confirm button turns the deepest checked
 * level into a code returned as new_area.
 */
package com.jalvezo.slcustomer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_AreaDivision;

import java.util.ArrayList;
import java.util.List;

public class Change_Area extends KY_Activity {

    private TextView tvtitle;
    private CheckBox cb_p, cb_c, cb_d;
    private NumberPicker np_province, np_city, np_district;
    private Button btn_cancel, btn_do;
    private String area;
    private List<String> provinceNames, cityNames, districtNames;
    /**
     * Positions in KY_Comm.areas at province, city and district level; they start at -1 and are
     * set before any lookup uses them.
     */
    private int index1 = -1, index2 = -1, index3 = -1;

    //创建Activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.change_area);
        super.onCreate(savedInstanceState);
        tvtitle = (TextView) findViewById(R.id.tvtitle);
        cb_p = (CheckBox) findViewById(R.id.cb_p);
        cb_c = (CheckBox) findViewById(R.id.cb_c);
        cb_d = (CheckBox) findViewById(R.id.cb_d);
        cb_p.setOnClickListener(this);
        cb_c.setOnClickListener(this);
        cb_d.setOnClickListener(this);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);
        btn_do = (Button) findViewById(R.id.btn_do);
        btn_do.setOnClickListener(this);
        np_province = (NumberPicker) findViewById(R.id.np_province);
        np_city = (NumberPicker) findViewById(R.id.np_city);
        np_district = (NumberPicker) findViewById(R.id.np_district);

        tvtitle.setText("请选择区域");
        np_province.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        np_city.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        np_district.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        area = getIntent().getStringExtra("area");
        // An empty area or "0000" means no region is fixed, so the province level is forced on and
        // cannot be unchecked.
        if (TextUtils.isEmpty(area) || area.equals("0000")) {
            cb_p.setChecked(true);
            cb_p.setEnabled(false);
        } else {
            // Each four characters fix one level: an 8-character code locks the province and city
            // boxes, while the district box stays free.
            if (area.length() >= 4) {
                cb_p.setChecked(true);
                cb_p.setEnabled(false);
            }
            if (area.length() >= 8) {
                cb_c.setChecked(true);
                cb_c.setEnabled(false);
            }
            if (area.length() >= 12) {
                cb_d.setChecked(true);
                cb_d.setEnabled(false);
            }
        }
        // Only index1 is stored here; ShowCity then rebuilds the city list, which in turn rebuilds
        // the districts.
        np_province.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                index1 = newVal;
                ShowCity();
            }
        });
        np_city.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                index2 = newVal;
                ShowDistrict();
            }
        });
        np_district.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                index3 = newVal;
            }
        });

        //省
        provinceNames = new ArrayList<>();
        cityNames = new ArrayList<>();
        districtNames = new ArrayList<>();
        // With no fixed area every province is listed and the first is selected; otherwise only
        // the province whose code equals the first four characters is listed.
        if (TextUtils.isEmpty(area) || area.equals("0000")) {
            for (List<List<KY_AreaDivision>> province : KY_Comm.areas) {
                provinceNames.add(province.get(0).get(0).getProvince());
            }
            index1 = 0;
        } else {
            for (List<List<KY_AreaDivision>> province : KY_Comm.areas) {
                // index1 starts at -1 and counts each visited province, so a match in the third
                // entry stops it at 2, that province's position in KY_Comm.areas.
                index1++;
                if (province.get(0).get(0).getProvinceCode().equals(area.substring(0, 4))) {
                    provinceNames.add(province.get(0).get(0).getProvince());
                    break;
                }
            }
        }

        np_province.setWrapSelectorWheel(false);
        np_province.setMinValue(0);
        // The range must fit the displayed names. With a single fixed province it is 0..0, so the
        // picker value indexes provinceNames while index1 keeps the position in KY_Comm.areas that
        // later lookups use.
        np_province.setMaxValue(provinceNames.size() - 1);
        np_province.setDisplayedValues(provinceNames.toArray(new String[provinceNames.size()]));
        //DisplayedValues后调用
        np_province.setValue(index1);
        np_province.setWrapSelectorWheel(false);

        ShowCity();
    }

    private void ShowCity() {
        cityNames.clear();
        // Like index1, index2 counts up from -1 to the matching city's position when characters 4
        // to 8 fix the city; otherwise every city of the chosen province is listed and the first
        // is selected.
        index2 = -1;
        if (area != null && !area.equals("0000") && area.length() >= 8) {
            for (List<KY_AreaDivision> city : KY_Comm.areas.get(index1)) {
                index2++;
                if (city.get(0).getCityCode().equals(area.substring(4, 8))) {
                    cityNames.add(city.get(0).getCity());
                    break;
                }
            }
        } else {
            index2 = 0;
            for (List<KY_AreaDivision> city : KY_Comm.areas.get(index1)) {
                cityNames.add(city.get(0).getCity());
            }
        }

        np_city.setWrapSelectorWheel(false);
        // The previous labels are dropped before the range changes, so the old array, which may
        // have another length, is never paired with the new bounds.
        np_city.setDisplayedValues(null);
        np_city.setMinValue(0);
        np_city.setMaxValue(cityNames.size() - 1);
        np_city.setDisplayedValues(cityNames.toArray(new String[cityNames.size()]));
        //DisplayedValues后调用
        np_city.setValue(index2);
        np_city.setWrapSelectorWheel(false);
        // Any city change cascades to the district list.
        ShowDistrict();
    }

    private void ShowDistrict() {
        districtNames.clear();
        // Same scheme at district level: with a 12-character area only the district matching
        // characters 8 to 12 is listed and index3 is its position; otherwise every district of the
        // city is shown and index3 is 0.
        index3 = -1;
        if (area != null && !area.equals("0000") && area.length() >= 12) {
            for (KY_AreaDivision area_division : KY_Comm.areas.get(index1).get(index2)) {
                index3++;
                if (area_division.getDistrictCode().equals(area.substring(8, 12))) {
                    districtNames.add(area_division.getDistrict());
                    break;
                }
            }
        } else {
            for (KY_AreaDivision district : KY_Comm.areas.get(index1).get(index2)) {
                districtNames.add(district.getDistrict());
            }
            index3 = 0;
        }

        np_district.setDisplayedValues(null);
        np_district.setWrapSelectorWheel(false);
        np_district.setMinValue(0);
        np_district.setMaxValue(districtNames.size() - 1);
        np_district.setDisplayedValues(districtNames.toArray(new String[districtNames.size()]));
        np_district.setValue(districtNames.size());

        np_district.setWrapSelectorWheel(false);
        np_district.setValue(index3);
        np_district.setWrapSelectorWheel(false);
        np_district.refreshDrawableState();
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The checkboxes keep a prefix rule: a level can only be checked if every level above it
        // is checked. So unchecking province clears city and district, and checking district
        // checks both levels above it.
        if (v == cb_p && !cb_p.isChecked()) {
            cb_c.setChecked(false);
            cb_d.setChecked(false);
        }
        if (v == cb_c) {
            if (cb_c.isChecked()) {
                cb_p.setChecked(true);
            } else {
                cb_d.setChecked(false);
            }
        }
        if (v == cb_d) {
            if (cb_d.isChecked()) {
                cb_p.setChecked(true);
                cb_c.setChecked(true);
            }
        }
        if (v == btn_cancel) {
            finish();
        }
        if (v == btn_do) {
            Intent intent = new Intent();
            // The deepest checked level picks the code; with nothing checked the result stays
            // "0000".
            String s = "0000";
            if (cb_d.isChecked()) {
                // A checked district returns that district record's full code.
                s = KY_Comm.areas.get(index1).get(index2).get(index3).getCode();
            } else if (cb_c.isChecked()) {
                // Province and city codes are read from the city's first district record and
                // joined, so two four-character codes give an 8-character code.
                s = KY_Comm.areas.get(index1).get(index2).get(0).getProvinceCode() + KY_Comm.areas.get(index1).get(index2).get(0).getCityCode();
            } else if (cb_p.isChecked()) {
                s = KY_Comm.areas.get(index1).get(0).get(0).getProvinceCode();
            }

            intent.putExtra("new_area", s);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Builds a display text from the checked levels joined by "-" (for example province-city). It
     * stays "全国" when province is unchecked, and the result has whatever KY_Comm.getAreaCode
     * returns for that text appended.
     */
    private String getAreaCode() {
        String s = "全国";
        if (cb_p.isChecked()) {
            if (cb_c.isChecked()) {
                if (cb_d.isChecked()) {
                    s = provinceNames.get(np_province.getValue()) + "-" + cityNames.get(np_city.getValue()) + "-" + districtNames.get(np_district.getValue());
                } else {
                    s = provinceNames.get(np_province.getValue()) + "-" + cityNames.get(np_city.getValue());
                }
            } else {
                s = provinceNames.get(np_province.getValue());
            }
        }
        return s + KY_Comm.getAreaCode(s);
    }

}
