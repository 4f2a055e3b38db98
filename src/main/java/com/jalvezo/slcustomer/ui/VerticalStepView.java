/*
 * Shows a vertical list of step labels beside a step indicator and lets the user pick a step by
 * tapping its circle. The indicator draws the circles and calls back after each draw. The labels
 * are then rebuilt, placed at each circle's height and coloured by whether the step is before, at
 * or after the current position. Taps on the indicator are hit-tested against the circle centres,
 * and a hit highlights that label and passes the step index to an optional listener. Setters
 * return this for chaining and mostly forward to the indicator.
 */
package com.jalvezo.slcustomer.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalvezo.slcustomer.R;

import java.util.List;

public class VerticalStepView extends LinearLayout implements VerticalStepViewIndicator.OnDrawIndicatorListener, View.OnTouchListener {
    private VerticalStepViewIndicator mStepsViewIndicator;
    private RelativeLayout mTextContainer;
    private List<String> mTexts;
    private int mComplectingPosition;
    /**
     * Default colours are read from resources as fields initialize, which happens after the
     * LinearLayout constructor has set the context.
     */
    private int mUnComplectedTextColor = ContextCompat.getColor(getContext(),R.color.uncompleted_text_color);
    private int mCurrectTextColor = ContextCompat.getColor(getContext(),R.color.currect_color);
    private int mComplectedTextColor = ContextCompat.getColor(getContext(),android.R.color.black);
    private OnMyTouchListener mOnTouchListener;
    /**
     * Index of the highlighted label; -1 means none.
     */
    private int nowSelect=-1;

    public VerticalStepView(Context context) {
        this(context, null);
    }

    public VerticalStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the indicator and text container to this view. The
        // container is emptied because labels are added only by ondrawIndicator.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_vertical_stepsview, this);
        mStepsViewIndicator = (VerticalStepViewIndicator) view.findViewById(R.id.steps_indicator);
        mStepsViewIndicator.setOnDrawListener(this);
        mStepsViewIndicator.setOnTouchListener(this);
        mTextContainer = (RelativeLayout) view.findViewById(R.id.rl_text_container);
        mTextContainer.removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置显示的文字
     * @param texts
     * @return
     */
    public VerticalStepView setStepViewTexts(List<String> texts) {
        mTexts  = texts;
        // The indicator gets the same step count as the label list, which keeps the circle
        // position list as long as the labels read in ondrawIndicator.
        mStepsViewIndicator.setStepNum(texts.size());
        return this;
    }

    /**
     * 设置当前完成到第几步
     * @param complectingPosition
     * @return
     */
    public VerticalStepView setStepsViewIndicatorComplectingPosition(int complectingPosition) {
        // The position is kept here as well because ondrawIndicator chooses label colours from it.
        this.mComplectingPosition = complectingPosition;
        mStepsViewIndicator.setComplectingPosition(complectingPosition);
        return this;
    }

    /**
     * 设置未完成的文字颜色
     * @param unComplectedTextColor
     * @return
     */
    public VerticalStepView setStepViewUnComplectedTextColor(int unComplectedTextColor) {
        this.mUnComplectedTextColor = unComplectedTextColor;
        return this;
    }

    /**
     * 设置完成的文字颜色
     * @param complectedTextColor
     * @return
     */
    public VerticalStepView setStepViewComplectedTextColor(int complectedTextColor) {
        this.mComplectedTextColor = complectedTextColor;
        return this;
    }

    /**
     * 设置未完成的线条颜色
     * @param unCompletedLineColor
     * @return
     */
    public VerticalStepView setStepsViewIndicatorUnCompletedLineColor(int unCompletedLineColor) {
        mStepsViewIndicator.setUnCompletedLineColor(unCompletedLineColor);
        return this;
    }

    /**
     * 设置完成的线条颜色
     * @param CompletedLineColor
     * @return
     */
    public VerticalStepView setStepsViewIndicatorCompletedLineColor(int CompletedLineColor) {
        mStepsViewIndicator.setCompletedLineColor(CompletedLineColor);
        return this;
    }

    /**
     * 设置默认 图标
     * @param defaultIcon
     * @return
     */
    public VerticalStepView setStepsViewIndicatorDefaultIcon(Drawable defaultIcon) {
        mStepsViewIndicator.setDefaultIcon(defaultIcon);
        return this;
    }

    /**
     * 设置完成的图标
     * @param completeIcon
     * @return
     */
    public VerticalStepView setStepsViewIndicatorCompleteIcon(Drawable completeIcon) {
        mStepsViewIndicator.setCompleteIcon(completeIcon);
        return this;
    }

    /**
     * 设置正在进行中的图标
     * @param attentionIcon
     * @return
     */
    public VerticalStepView setStepsViewIndicatorAttentionIcon(Drawable attentionIcon) {
        mStepsViewIndicator.setAttentionIcon(attentionIcon);
        return this;
    }
    public VerticalStepView reverseDraw(boolean isReverSe){
        mStepsViewIndicator.reverseDraw(isReverSe);
        return this;
    }

    /**
     * 设置线条内边距
     * @param linePaddingProportion
     * @return
     */
    public VerticalStepView setLinePaddingProportion(float linePaddingProportion){
        mStepsViewIndicator.setIndicatorLinePaddingProportion(linePaddingProportion);
        return this;
    }

    public void setTouch(OnMyTouchListener listener){

        this.mOnTouchListener=listener;
    }

    /**
     * 重置并添加textView
     */
    @Override
    public void ondrawIndicator() {
        // All labels are recreated on each call so they follow the current circle positions and
        // colours.
        mTextContainer.removeAllViews();
        List<Float> complectedXPosition = mStepsViewIndicator.getCircleCenterPointPositionList();
        if (mTexts != null) {
            for (int i = 0; i < mTexts.size(); i++) {
                TextView textView = new TextView(getContext());
                textView.setText(mTexts.get(i));
                // Shifting up by the radius aligns the label top with the circle top: for a centre
                // at 120 and radius 15, the label starts at 105.
                textView.setY(complectedXPosition.get(i) - mStepsViewIndicator.getCircleRadius());
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                //未完成
                if (i > mComplectingPosition) {
                    // Colour depends on the index versus the current position: with position 2,
                    // steps 0 and 1 are bold completed, step 2 is current and steps from 3 on are
                    // uncompleted.
                    textView.setTextColor(mUnComplectedTextColor);
                } //完成
                else if(i < mComplectingPosition){
                    textView.setTypeface(null,Typeface.BOLD);
                    textView.setTextColor(mComplectedTextColor);
                }
                //正在进行中的
                else {
                    textView.setTextColor(mCurrectTextColor);
                }
                mTextContainer.addView(textView);
            }
        }
    }

    public int getNowSelect() {
        return nowSelect;
    }

    /**
     * Does nothing when the index is unchanged. Otherwise it paints the chosen label yellow and
     * every other label transparent, relying on children being in mTexts order, so labels must
     * already exist; -1 clears all.
     */
    public void setNowSelect(int nowSelect) {
        if(this.nowSelect!=nowSelect){
            for (int i=0;i<mTexts.size();i++){
                TextView textView = (TextView)  mTextContainer.getChildAt(i);
                if(i==nowSelect){
                    textView.setBackgroundColor(Color.YELLOW);
                }else{
                    textView.setBackgroundColor(Color.TRANSPARENT);
                }

            }
            this.nowSelect= nowSelect;
        }
    }

    /**
     * Only a press is tested, and it must lie within one radius of both the indicator's centre x
     * and a circle's y, a square around each circle. With radius 20 and a centre at y 200, a press
     * at y 185 on the centre line selects that step.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            for (int i = 0; i < mStepsViewIndicator.getCircleCenterPointPositionList().size(); i++) {
                float pos = mStepsViewIndicator.getCircleCenterPointPositionList().get(i);
                if (Math.abs(mStepsViewIndicator.getCenterX()-x) < mStepsViewIndicator.getCircleRadius() && Math.abs(pos-y) < mStepsViewIndicator.getCircleRadius()) {
                   setNowSelect(i);
                    if (mOnTouchListener != null) {

                        mOnTouchListener.ontouch(i);
                    }
                }

            }
        }
        // The value returned is this layout's own onTouchEvent result for the event, not something
        // chosen by the hit test.
        return super.onTouchEvent(motionEvent);
    }
    /**
     * Callback for a tapped step, receiving its zero-based index.
     */
    public interface  OnMyTouchListener{
        void ontouch(int i);
    }
}
