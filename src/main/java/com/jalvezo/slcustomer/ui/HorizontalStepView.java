/*
 * Stacks the indicator above a row of labels, both full width. setStepViewTexts hands the same
 * list to the indicator and rebuilds one equally weighted label per step. The labels therefore sit
 * under the circles, which the indicator places at equal fractions of the width. setNowSelect only
 * recolours labels that already exist, so it must follow setStepViewTexts. setTouch passes taps on
 * the indicator through to the caller.
 */
package com.jalvezo.slcustomer.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.StepBean;

import java.util.List;

/**
 * The steps of an order across the width: HorizontalStepsViewIndicator above, each step's name
 * below its circle. Names are coloured like VerticalStepView's (done bold black, current and not
 * reached in their colours); the selected step's name is highlighted.
 */
public class HorizontalStepView extends LinearLayout {
    private final HorizontalStepsViewIndicator mStepsViewIndicator;
    private final LinearLayout mTextContainer;
    /**
     * Index of the highlighted label, -1 for none. It is reset with each new list because the new
     * labels carry no highlight.
     */
    private int nowSelect = -1;

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mStepsViewIndicator = new HorizontalStepsViewIndicator(context);
        addView(mStepsViewIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTextContainer = new LinearLayout(context);
        addView(mTextContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public HorizontalStepView setStepViewTexts(List<StepBean> steps) {
        mStepsViewIndicator.setSteps(steps);
        mTextContainer.removeAllViews();
        nowSelect = -1;
        for (StepBean step : steps) {
            TextView textView = new TextView(getContext());
            textView.setText(step.getName());
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            // State 1 is done, 0 is current, and any other value is not yet reached.
            if (step.getState() == 1) {
                textView.setTypeface(null, Typeface.BOLD);
                textView.setTextColor(Color.BLACK);
            } else if (step.getState() == 0) {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.currect_color));
            } else {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.uncompleted_text_color));
            }
            // Zero width with weight 1 splits the row evenly. With 4 steps each label takes a
            // quarter, centred under the circle in that quarter.
            mTextContainer.addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        return this;
    }

    public void setNowSelect(int nowSelect) {
        // Does nothing when the index is unchanged. An index outside the labels clears every
        // highlight.
        if (this.nowSelect != nowSelect) {
            for (int i = 0; i < mTextContainer.getChildCount(); i++) {
                mTextContainer.getChildAt(i).setBackgroundColor(i == nowSelect ? Color.YELLOW : Color.TRANSPARENT);
            }
            this.nowSelect = nowSelect;
        }
    }

    public void setTouch(HorizontalStepsViewIndicator.OnTouchListener listener) {
        mStepsViewIndicator.setTouch(listener);
    }
}
