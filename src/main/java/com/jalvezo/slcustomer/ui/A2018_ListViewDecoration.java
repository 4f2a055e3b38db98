/*
 * Reserves space below every item in getItemOffsets and paints a colour strip into that space in
 * onDrawOver. Both use the height that load reads lazily. The resource ids are kept until a
 * RecyclerView supplies resources and a context, and they are read only once, so a later parent
 * reuses the first values.
 */
package com.jalvezo.slcustomer.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider between the items of a list, as high as the dimension dimenRes and of the colour
 * colorRes. Both are read from the list's context the first time it is laid out.
 */
public class A2018_ListViewDecoration extends RecyclerView.ItemDecoration {

    private final int dimenRes;
    private final int colorRes;
    /**
     * Null until load runs. It also serves as the flag that the resources were read, so mHeight is
     * only valid after the first load.
     */
    private Drawable mDrawable;
    private int mHeight;

    public A2018_ListViewDecoration(int dimenRes, int colorRes) {
        super();
        this.dimenRes = dimenRes;
        this.colorRes = colorRes;
    }

    private void load(RecyclerView parent) {
        if (mDrawable == null) {
            mHeight = parent.getResources().getDimensionPixelSize(dimenRes);
            mDrawable = new ColorDrawable(ContextCompat.getColor(parent.getContext(), colorRes));
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        load(parent);
        int dividerLeft = parent.getPaddingLeft();
        int dividerRight = parent.getWidth() - parent.getPaddingRight();
        int y;

        //不包括最后一个项目的 View
        for (int i = 0; i < parent.getChildCount() - 1; i++) {

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) parent.getChildAt(i).getLayoutParams();
            // The strip starts just under the child's bottom margin, in the gap reserved by
            // getItemOffsets. It spans the list's width minus its side padding.
            y = parent.getChildAt(i).getBottom() + params.bottomMargin;
            mDrawable.setBounds(dividerLeft, y, dividerRight, y + mHeight);
            mDrawable.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        load(parent);
        // Only the bottom gets space; the other three sides stay 0.
        outRect.set(0, 0, 0, mHeight);
    }

}
