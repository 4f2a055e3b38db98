// Stand-in for the options picker of Android-PickerView 3.x, which no registry here serves in this
// package. A dialog with one list, or with three linked lists: the second shows the entries of the
// item chosen in the first, the third those of the items chosen in the first two. 确定 reports the
// chosen positions (-1 for an empty list) to OnOptionsSelectListener; 取消 closes it.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class OptionsPickerView {
    private final Builder builder;
    private List<?> items1;
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;
    private final int[] selected = new int[3];
    private final ListView[] columns = new ListView[3];
    private int columnCount;
    private Dialog dialog;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        dialog = null;
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
    }

    public void show() {
        if (dialog == null) dialog = createDialog();
        refresh(-1);
        dialog.show();
    }

    private List<?> items(int level) {
        if (level == 0) return items1;
        if (selected[0] < 0) return null;
        if (level == 1) return items2.get(selected[0]);
        return selected[1] < 0 ? null : items3.get(selected[0]).get(selected[1]);
    }

    /** Redraws the column "from" and gives the columns after it the lists that follow from it. */
    private void refresh(int from) {
        if (from >= 0) ((BaseAdapter) columns[from].getAdapter()).notifyDataSetChanged();
        for (int level = from + 1; level < columnCount; level++) {
            List<?> list = items(level);
            int size = list == null ? 0 : list.size();
            selected[level] = size == 0 ? -1 : Math.max(0, Math.min(selected[level], size - 1));
            columns[level].setAdapter(new Column(level, list));
            columns[level].setSelection(Math.max(0, selected[level]));
        }
    }

    private Dialog createDialog() {
        Context context = builder.context;
        int dp = Math.round(context.getResources().getDisplayMetrics().density);
        final Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> d.dismiss());
        TextView title = new TextView(context);
        title.setText(builder.titleText);
        title.setGravity(Gravity.CENTER);
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            d.dismiss();
            if (selected[0] >= 0) builder.listener.onOptionsSelect(selected[0], selected[1], selected[2], v);
        });
        LinearLayout bar = new LinearLayout(context);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(ok);

        LinearLayout row = new LinearLayout(context);
        // With a second list but no third, this stub shows only the first column, unlike the
        // library, which shows two linked wheels; a third list gives three columns, and the lists
        // are tapped rows rather than scrolled wheels.
        columnCount = items3 != null ? 3 : 1;
        for (int i = 0; i < columnCount; i++) {
            final int level = i;
            columns[i] = new ListView(context);
            columns[i].setDivider(new ColorDrawable(builder.dividerColor));
            columns[i].setDividerHeight(1);
            columns[i].setOnItemClickListener((parent, view, position, id) -> {
                selected[level] = position;
                for (int l = level + 1; l < columnCount; l++) selected[l] = 0;
                refresh(level);
            });
            row.addView(columns[i], new LinearLayout.LayoutParams(0, 200 * dp, 1));
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(row);
        d.setContentView(root);
        d.setCanceledOnTouchOutside(builder.outSideCancelable);
        d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!builder.dialog) d.getWindow().setGravity(Gravity.BOTTOM);
        return d;
    }

    private class Column extends BaseAdapter {
        private final int level;
        private final List<?> list;

        Column(int level, List<?> list) {
            this.level = level;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
            int pad = Math.round(8 * parent.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(builder.contentTextSize);
            tv.setText(String.valueOf(list.get(position)));
            tv.setTextColor(position == selected[level] ? builder.textColorCenter : Color.GRAY);
            return tv;
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText = "";
        private int dividerColor = Color.LTGRAY;
        private int textColorCenter = Color.BLACK;
        private int contentTextSize = 18;
        private boolean outSideCancelable = true;
        private boolean dialog;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.dialog = isDialog;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
