/*
 * A custom View that works out its own size from the parent's measure specs and keeps it in
 * mViewWidth and mViewHeight, which then go to setMeasuredDimension; onDraw only calls View's own
 * drawing.
 */
package com.jalvezo.slcustomer;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * 温度视图
 */
public class TemperatureView extends View{

    //View宽高
    private int mViewWidth;
    private int mViewHeight;


    public TemperatureView(Context context) {
        super(context);
    }

    /**
     * EXACTLY takes the offered size, while AT_MOST keeps the smaller of the stored value and the
     * offered size, e.g. stored 200 with 150 offered gives 150; UNSPECIFIED leaves the stored
     * value as it was.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //返回当前view的宽度类型
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        //返回当前view的高度类型
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        //控件宽度类型
        if (widthMode==MeasureSpec.EXACTLY){
            //精确宽度
            mViewWidth = widthSize;
        }else if (widthMode==MeasureSpec.AT_MOST){
            //wrap_content，不能超过父类
            mViewWidth = Math.min(mViewWidth,widthSize);
        }
        //控件高度类型
        if (heightMode==MeasureSpec.EXACTLY){
            mViewHeight = heightSize;
        }else if (heightMode==MeasureSpec.AT_MOST){
            mViewHeight = Math.min(mViewHeight,heightSize);
        }
        // The stored fields persist between passes, so each measure pass starts from the previous
        // result.
        setMeasuredDimension(mViewWidth,mViewHeight);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


    }

}
