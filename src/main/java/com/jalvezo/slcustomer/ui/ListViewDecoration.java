/*
 * Draws a divider drawable beneath RecyclerView items and reserves the space for it.
 * getItemOffsets adds the drawable's intrinsic height below every item. onDrawOver paints the
 * drawable into that gap across the parent's width between its left and right padding.
 */
package com.jalvezo.slcustomer.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import androidx.core.content.ContextCompat;

@SuppressWarnings("WeakerAccess")
public class ListViewDecoration extends RecyclerView.ItemDecoration {
    /**
     * Loaded once from the application instance and shared by both overrides for bounds and
     * height.
     */
    private Drawable mDrawable;


    public ListViewDecoration() {
        mDrawable = ContextCompat.getDrawable(KY_Comm.getInstance(), R.drawable.divider_recycler);
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int paddingLeft = parent.getPaddingLeft();
        int paddingRight = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // childCount - 1 skips the last attached child, so no line is drawn after it, although its
        // offset is still reserved.
        for (int i = 0; i < childCount - 1; i++) {
            View childAt = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childAt.getLayoutParams();

            // Starts at the child's bottom plus its bottom margin, which is where the offset
            // reserved by getItemOffsets begins.
            int paddingTop = childAt.getBottom() + params.bottomMargin;
            int paddingBottom = paddingTop + mDrawable.getIntrinsicHeight();
            mDrawable.setBounds(paddingLeft, paddingTop, paddingRight, paddingBottom);
            mDrawable.draw(c);
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mDrawable.getIntrinsicHeight());
    }
}
