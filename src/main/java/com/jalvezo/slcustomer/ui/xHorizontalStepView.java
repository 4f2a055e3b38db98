/*
 * Draws a row of step labels joined by "●●●" connectors, rebuilding every child whenever the list,
 * the progress count or the highlighted index changes. Labels before the count are blue, the label
 * at the count uses the accent colour, and later ones are gray. The label at mIndex gets a
 * background image. Tapping a label reports its position to the registered listener through the
 * tag set on it.
 */
package com.jalvezo.slcustomer.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvezo.slcustomer.R;

import java.util.List;

public class xHorizontalStepView extends LinearLayout {
    private List<String> mList;
    /**
     * mIndex picks the label that gets the background image; mCount is the number of finished
     * steps, and the label at that position is the current one.
     */
    private int mIndex ;
    private int mCount ;

    public int getmIndex() {
        return mIndex;
    }

    public void setmIndex(int mIndex) {
        this.mIndex = mIndex;
        updateMe();
    }

    public xHorizontalStepView(Context context) {
        this(context, null);
        // Orientation and padding are set only by this constructor; views built from XML
        // attributes go through the other two constructors and keep their defaults.
        setOrientation(HORIZONTAL);
        setPadding(32,32,32,32);
    }

    public xHorizontalStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public xHorizontalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStepViewTexts(List<String> mList, int cc) {
        this.mList = mList;
        this.mCount = cc;
        updateMe();
    }
    private void updateMe() {
        // Children are cleared first so each rebuild starts from an empty row; a null or empty
        // list leaves the view blank.
        removeAllViews();
        if (mList == null || mList.size() == 0) {
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setText(mList.get(i));
            // With four labels and cc 2, labels 0 and 1 are blue, label 2 uses the accent colour
            // and label 3 is gray; connectors after labels 0 and 1 are blue and the one after
            // label 2 is gray.
            if(i<mCount){
                tv.setTextColor(getResources().getColor(R.color.mb_blue));
            }else if(i==mCount){
                tv.setTextColor(getResources().getColor(R.color.colorAccent));
            }else{
                tv.setTextColor(getResources().getColor(R.color.mb_gray));
            }
            if(mIndex==i){
                tv.setBackgroundResource(R.mipmap.xhx);
            }else{
                tv.setBackgroundColor(Color.TRANSPARENT);
            }
            LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tv.setPadding(8,0,8,0);
            tv.setLayoutParams(param);
            tv.setTextSize(18f);
            // The tag stores the label's position in mList, not its child index, because
            // connectors sit between labels (n labels give 2n-1 children).
            tv.setTag(i);
            tv.setOnClickListener(onTextClick);
            addView(tv);
            if (i < mList.size() - 1) {
                TextView tv1 = new TextView(getContext());
                tv1.setText("●●●");
                if(i<mCount){
                    tv1.setTextColor(getResources().getColor(R.color.mb_blue));
                }else{
                    tv1.setTextColor(getResources().getColor(R.color.mb_gray));
                }

                // param is the same object already given to the label above, so these margins
                // apply to that label as well as to the connector.
                param.setMargins(8,0,8,0);
                tv1.setLayoutParams(param);
                tv1.setTextSize(16f);
                addView(tv1);
            }
        }
    }


    public OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    View.OnClickListener onTextClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only labels carry a tag and this listener, so the cast always finds a position;
            // connectors get no click handler.
            int index = (int) v.getTag();
            if (mItemClickListener != null) {
                mItemClickListener.onClick(index);
            }
        }
    };

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
