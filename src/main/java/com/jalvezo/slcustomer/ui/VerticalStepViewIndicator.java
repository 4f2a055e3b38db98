/*
 * Measures itself as one circle wide and one step height per step. Each onDraw first recomputes
 * the circle centres and publishes them through getCircleCenterPointPositionList and getCenterX.
 * It then calls the listener, and only afterwards draws lines and icons. Every setter invalidates.
 * setStepNum also requests layout, because the height depends on the step count. The centre list
 * is one shared object, cleared and refilled on each draw, so readers get the values of the latest
 * draw.
 */
package com.jalvezo.slcustomer.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalvezo.slcustomer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The indicator column of VerticalStepView: one circle per step, top to bottom (bottom to top when
 * reversed), joined by lines. Steps before the current one get the complete icon and completed
 * lines, the current one the attention icon, later ones the default icon and uncompleted lines;
 * a step without its icon is a plain circle in its line colour. After each draw the listener is
 * told, so that VerticalStepView can place its texts beside the circle centres.
 */
public class VerticalStepViewIndicator extends View {

    private final float density = getResources().getDisplayMetrics().density;
    /**
     * Radius of 10 dp, so the content is 20 dp wide.
     */
    private final float mCircleRadius = 10 * density;
    private final float mStepHeight = 48 * density;//两个圆心之间的距离
    /**
     * Zero until set, which makes lines touch the circles. A value of 0.5 leaves half a radius of
     * gap at each end.
     */
    private float mLinePaddingProportion;//线条与圆之间的空隙，圆半径的倍数
    private int mStepNum;
    /**
     * Index of the current step: smaller indices count as done, larger ones as pending.
     */
    private int mComplectingPosition;
    private boolean mIsReverseDraw;
    private int mUnCompletedLineColor = ContextCompat.getColor(getContext(), R.color.uncompleted_text_color);
    private int mCompletedLineColor = ContextCompat.getColor(getContext(), R.color.currect_color);
    private Drawable mDefaultIcon;
    private Drawable mCompleteIcon;
    private Drawable mAttentionIcon;
    private float mCenterX;
    private final List<Float> mCircleCenterPointPositionList = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnDrawIndicatorListener mOnDrawListener;

    public VerticalStepViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(2 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 4 steps at density 2 and no padding, the wanted size is 40 by 384 px. resolveSize
        // lets the parent cap or override it.
        int width = (int) (2 * mCircleRadius) + getPaddingLeft() + getPaddingRight();
        int height = (int) (mStepNum * mStepHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Horizontal centre of the content area between the paddings.
        mCenterX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        mCircleCenterPointPositionList.clear();
        for (int i = 0; i < mStepNum; i++) {
            // Centre i lies half a step plus i steps from the top edge, or from the bottom edge
            // when reversed. At density 2, step 0 is at 48 px and step 1 at 144 px.
            float offset = mStepHeight / 2 + i * mStepHeight;
            mCircleCenterPointPositionList.add(mIsReverseDraw ? getHeight() - getPaddingBottom() - offset : getPaddingTop() + offset);
        }
        // Called after the centres are filled and before any drawing, so the listener can already
        // read them.
        if (mOnDrawListener != null) {
            mOnDrawListener.ondrawIndicator();
        }

        // Each line end stops this far from a centre: radius times one plus the proportion. For
        // example, 20 + 20*0.5 = 30 px.
        float gap = mCircleRadius + mCircleRadius * mLinePaddingProportion;
        for (int i = 0; i < mStepNum - 1; i++) {
            float y1 = mCircleCenterPointPositionList.get(i);
            float y2 = mCircleCenterPointPositionList.get(i + 1);
            // dir is +1 top-down and -1 when reversed, so each gap is always taken toward the
            // other circle.
            float dir = Math.signum(y2 - y1);
            // Line i joins step i to step i+1. It counts as completed when step i comes before the
            // current one.
            mPaint.setColor(i < mComplectingPosition ? mCompletedLineColor : mUnCompletedLineColor);
            canvas.drawLine(mCenterX, y1 + dir * gap, mCenterX, y2 - dir * gap, mPaint);
        }

        for (int i = 0; i < mStepNum; i++) {
            float y = mCircleCenterPointPositionList.get(i);
            Drawable icon = i < mComplectingPosition ? mCompleteIcon : i == mComplectingPosition ? mAttentionIcon : mDefaultIcon;
            if (icon != null) {
                icon.setBounds((int) (mCenterX - mCircleRadius), (int) (y - mCircleRadius), (int) (mCenterX + mCircleRadius), (int) (y + mCircleRadius));
                icon.draw(canvas);
            } else {
                // In the fallback circle, done and current steps share the completed colour,
                // whereas the icons tell the current step apart.
                mPaint.setColor(i <= mComplectingPosition ? mCompletedLineColor : mUnCompletedLineColor);
                canvas.drawCircle(mCenterX, y, mCircleRadius, mPaint);
            }
        }
    }

    public void setOnDrawListener(OnDrawIndicatorListener onDrawListener) {
        mOnDrawListener = onDrawListener;
    }

    public void setStepNum(int stepNum) {
        mStepNum = stepNum;
        // The height depends on the step count, so a new measure is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setComplectingPosition(int complectingPosition) {
        mComplectingPosition = complectingPosition;
        invalidate();
    }

    public void setUnCompletedLineColor(int unCompletedLineColor) {
        mUnCompletedLineColor = unCompletedLineColor;
        invalidate();
    }

    public void setCompletedLineColor(int completedLineColor) {
        mCompletedLineColor = completedLineColor;
        invalidate();
    }

    public void setDefaultIcon(Drawable defaultIcon) {
        mDefaultIcon = defaultIcon;
        invalidate();
    }

    public void setCompleteIcon(Drawable completeIcon) {
        mCompleteIcon = completeIcon;
        invalidate();
    }

    public void setAttentionIcon(Drawable attentionIcon) {
        mAttentionIcon = attentionIcon;
        invalidate();
    }

    public void reverseDraw(boolean isReverseDraw) {
        mIsReverseDraw = isReverseDraw;
        invalidate();
    }

    public void setIndicatorLinePaddingProportion(float linePaddingProportion) {
        mLinePaddingProportion = linePaddingProportion;
        invalidate();
    }

    /**
     * Returns the live list, which the next draw refills.
     */
    public List<Float> getCircleCenterPointPositionList() {
        return mCircleCenterPointPositionList;
    }

    public float getCircleRadius() {
        return mCircleRadius;
    }

    public float getCenterX() {
        return mCenterX;
    }

    public interface OnDrawIndicatorListener {
        void ondrawIndicator();
    }
}
