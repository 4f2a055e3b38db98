/*
 * Draws a divider drawable beneath each visible list item except the last, and reserves the
 * drawable's intrinsic height below every item, including the last. The drawable comes from the
 * KY_Comm instance, either the resource passed in or a default.
 */
package com.jalvezo.slcustomer;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

public class ListViewDecoration30 extends RecyclerView.ItemDecoration {

    private Drawable mDrawable;
    /**
     * id must name a drawable resource; it is loaded once, here.
     */
    public ListViewDecoration30(int id) {
        super();
        mDrawable = ContextCompat.getDrawable(KY_Comm.getInstance(), id);
    }

    public ListViewDecoration30() {
        super();
        mDrawable = ContextCompat.getDrawable(KY_Comm.getInstance(), R.drawable.divider_recyler_px30_f5);


    }
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int dividerLeft = parent.getPaddingLeft();
        int dividerRight = parent.getWidth() - parent.getPaddingRight();
        int y;

        //不包括最后一个项目的 View
        for (int i = 0; i < parent.getChildCount() - 1; i++) {

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) parent.getChildAt(i).getLayoutParams();
            // The divider starts at the child's bottom plus its bottom margin, within the gap
            // getItemOffsets reserved.
            y = parent.getChildAt(i).getBottom() + params.bottomMargin;
            mDrawable.setBounds(dividerLeft, y, dividerRight, y + mDrawable.getIntrinsicHeight());
            mDrawable.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mDrawable.getIntrinsicHeight());
    }

}
