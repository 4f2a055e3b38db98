/*
 * Custom view that draws a gauge as a 240-degree arc open at the bottom, filled in proportion to
 * value over max. onMeasure sizes the arc's bounding rectangle and centre. onDraw paints a
 * translucent base arc and a gradient arc over the same sweep. Value changes arrive either at once
 * through setValue or step by step through setValueAnim. The animated path uses MyHandler:
 * mRealTimeValue holds the target, and each message moves value toward it and redraws until the
 * two meet.
 */
package com.jalvezo.slcustomer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import java.text.DecimalFormat;

public class A2018_Chart extends View {

    private int width;
    private int height;
    private int value;
    private int min = 0;
    private int max = 100;
    private RectF rect = new RectF();
    private int DEFAULT_MIN_WIDTH = 100;
    private MyHandler handler;
    /**
     * Target value for the animation. setValue sets it equal to value, so any running animation
     * stops at its next tick.
     */
    private int mRealTimeValue;
    private int centerX;
    private int centerY;

    //数字的格式
    DecimalFormat decimalFormat = new DecimalFormat("0.0");

    public A2018_Chart(Context context) {
        super(context);
        if (handler == null) {
            handler = new MyHandler();
        }
    }

    public A2018_Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (handler == null) {
            handler = new MyHandler();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int modeH = MeasureSpec.getMode(heightMeasureSpec);
        int sizeH = MeasureSpec.getSize(heightMeasureSpec);

        if (mode == MeasureSpec.EXACTLY) {//match_parent , accurate
            width = size;
        } else {
            if (mode == MeasureSpec.AT_MOST) {//wrap_content
                width = Math.min(width, size);
            }
        }

        if (modeH == MeasureSpec.EXACTLY) {//match_parent , accurate
            height = sizeH;
        } else if (modeH == MeasureSpec.AT_MOST) {//wrap_content
            height = Math.min(height, sizeH);
        }

        // All insets come from width in integer arithmetic: a width of 738 gives 160 px on each
        // side, and a width of 369 gives 80. Top and bottom use the same inset, so a view taller
        // than it is wide stretches the arc into an oval.
        rect.top = width * 160 / 738;
        rect.bottom = height - rect.top;

        rect.left = width * 160 / 738;
        rect.right = width - rect.left;

        centerX = width / 2;
        centerY = height / 2;
    }

    //dp到px
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating in order to round: 13 dp at density 1.5 is 19.5, plus 0.5
        // gives 20.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);//设置非填充
        mPaint.setAntiAlias(true);// 设置画笔的锯齿效果
        mPaint.setStrokeCap(Paint.Cap.ROUND);//设置圆角
        mPaint.setColor(0xafffffff);//设置背景颜色
        mPaint.setStrokeWidth(dip2px(13));
        // Angles run clockwise from the positive x axis, so 150 starts at the lower left and a
        // full 240-degree sweep ends at 30, the lower right. The sweep value * 240 / max uses
        // integer division: value 50 with max 100 gives 120 degrees. Both arcs use this sweep, so
        // the base arc grows with the value too.
        float start = 150;//起始角度  左下角
        //画背景弧线
        canvas.drawArc(rect, start, Math.max(value * 240 / max, 0.001f), false, mPaint);
        //画渐变划过的弧形
        Paint mProgressPaint = new Paint();
        mProgressPaint.setStyle(Paint.Style.STROKE);//设置非填充
        mProgressPaint.setAntiAlias(true);// 设置画笔的锯齿效果
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);//设置圆角
        mProgressPaint.setStrokeWidth(dip2px(11));//设置画笔宽度

        // colors and position have the same length, pairing each colour with a fraction of the
        // full turn.
        int[] colors = {0xFFA9DDCC, 0xFFA9DDCC, 0xFF009CE1, 0xFF009CE1};
        float[] position = new float[]{0, 0.2f, 0.8f, 1};//数据和colors长度相同并且和value-position相互对应的一个值，指定颜色的分布，可以为null
        SweepGradient sweepGradient = new SweepGradient(centerX, centerY, colors, position);//沿着中心点扫描渐变,colors指定颜色数组，positions为每个位置的比例
        Matrix matrix = new Matrix();
        // The gradient starts at the positive x axis; rotating it 90 degrees moves that start to
        // the bottom. The arc's start at 150 degrees then falls at fraction 1/6 of the gradient,
        // and a full sweep ends at 5/6.
        matrix.setRotate(90, centerX, centerY);//设置旋转角度
        sweepGradient.setLocalMatrix(matrix);
        mProgressPaint.setShader(sweepGradient);
        //画渐变划过的弧形  这里最小设置成0.001，是因为设置成0的话，开始绘制的点和结束绘制的点重合
        canvas.drawArc(rect, start, Math.max(value * 240 / max, 0.001f), false, mProgressPaint);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int valueTemp) {
        // Clamps to [min, max]: with max 100, 130 becomes 100 and -5 becomes 0.
        this.value = Math.max(Math.min(valueTemp, max), min);
        mRealTimeValue = value;
        invalidate();
    }

    //动画效果
    public void setValueAnim(int valueTemp) {
        // Only the target changes here; MyHandler then moves value toward it.
        mRealTimeValue = Math.max(Math.min(valueTemp, max), min);//实时值
        // Removing pending messages first keeps a single chain of messages, so repeated calls do
        // not speed up the stepping.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // value is not clamped again here, so a new max applies from the next setValue or
        // setValueAnim.
        this.max = max;
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (mRealTimeValue > value) {
                    // Steps by 5 while more than 5 away, then by 1. From 0 toward 12 it goes 5,
                    // 10, 11, 12, one step every 100 ms.
                    value += mRealTimeValue - value > 5 ? 5 : 1;
                    invalidate();
                    sendEmptyMessageDelayed(0, 100);
                } else {
                    // When value equals the target no message is sent, which ends the chain.
                    if (mRealTimeValue < value) {
                        value -= value - mRealTimeValue > 5 ? 5 : 1;
                        invalidate();
                        sendEmptyMessageDelayed(0, 100);
                    }
                }
            }
        }
    }
}
