/*
 * Draws from the list given to setSteps and recomputes every position from the current width, so
 * no layout result is cached. Height is three radii unless the parent dictates otherwise. Width is
 * whatever the parent offers. A tap maps the release x to the step whose equal slice of the width
 * contains it, then notifies the listener before performClick.
 */
package com.jalvezo.slcustomer.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.StepBean;

import java.util.List;

/**
 * The line of HorizontalStepView: one circle per step, evenly spaced, joined by lines; done steps
 * and the lines before them in blue, the current step in the accent colour, the rest in grey. A
 * tap on a step is reported with its position.
 */
public class HorizontalStepsViewIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int completedColor = ContextCompat.getColor(getContext(), R.color.mb_blue);
    private final int currentColor = ContextCompat.getColor(getContext(), R.color.colorAccent);
    private final int unCompletedColor = ContextCompat.getColor(getContext(), R.color.mb_gray);
    /**
     * Circle radius of 8 dp in pixels. The line stroke is a third of it.
     */
    private final float radius = 8 * getResources().getDisplayMetrics().density;
    private List<StepBean> steps;
    private OnTouchListener onTouchListener;

    public HorizontalStepsViewIndicator(Context context) {
        super(context);
        paint.setStrokeWidth(radius / 3);
    }

    public void setSteps(List<StepBean> steps) {
        this.steps = steps;
        invalidate();
    }

    public void setTouch(OnTouchListener listener) {
        this.onTouchListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (radius * 3), heightMeasureSpec));
    }

    private float centerX(int i) {
        // Step i sits in the middle of its slice: with 4 steps on 400 px, each slice is 100 px and
        // step 2 sits at 250.
        return getWidth() * (2 * i + 1) / (2f * steps.size());
    }

    private int colorOf(int state) {
        return state == 1 ? completedColor : state == 0 ? currentColor : unCompletedColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (steps == null) {
            return;
        }
        float y = getHeight() / 2f;
        for (int i = 0; i < steps.size(); i++) {
            if (i > 0) {
                // The line into step i takes the colour of the step before it: blue only when that
                // step is done.
                paint.setColor(steps.get(i - 1).getState() == 1 ? completedColor : unCompletedColor);
                // The line starts and ends one radius from each centre, so it meets the circles at
                // their edges.
                canvas.drawLine(centerX(i - 1) + radius, y, centerX(i) - radius, y, paint);
            }
            paint.setColor(colorOf(steps.get(i).getState()));
            canvas.drawCircle(centerX(i), y, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (steps == null || steps.isEmpty()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Slice index of the release point. The min stops a release at x equal to the width
            // from giving steps.size(). With 4 steps on 400 px, x=399 gives 3.
            int position = Math.min(steps.size() - 1, (int) (event.getX() * steps.size() / getWidth()));
            if (onTouchListener != null) {
                onTouchListener.ontouch(position);
            }
            performClick();
        }
        // Every event is consumed, so that ACTION_UP arrives after the press.
        return true;
    }

    public interface OnTouchListener {
        void ontouch(int position);
    }
}
