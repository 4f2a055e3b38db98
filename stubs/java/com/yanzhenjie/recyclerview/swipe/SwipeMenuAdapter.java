// Stand-in for com.yanzhenjie:recyclerview-swipe 1.0.x (no served version has this API on the
// androidx RecyclerView): a row swipes sideways to show its menu items, and a tap on one is reported.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows, in a SwipeMenuRecyclerView with a menu creator, scroll sideways from
 * their content to the left and right menus. The subclass builds the content and its holder.
 */
public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View content = onCreateContentView(parent, viewType);
        if (parent instanceof SwipeMenuRecyclerView && ((SwipeMenuRecyclerView) parent).mSwipeMenuCreator != null) {
            SwipeMenuRecyclerView list = (SwipeMenuRecyclerView) parent;
            SwipeMenu left = new SwipeMenu();
            SwipeMenu right = new SwipeMenu();
            list.mSwipeMenuCreator.onCreateMenu(left, right, viewType);
            if (!left.items.isEmpty() || !right.items.isEmpty()) {
                content = new SwipeMenuLayout(list, content, left, right);
            }
        }
        return onCompatCreateViewHolder(content, viewType);
    }

    /** The row: left menu, the content as wide as the list, right menu; closed on the content. */
    private static class SwipeMenuLayout extends HorizontalScrollView implements Closeable {
        private final LinearLayout mRow;
        private final View mContent;

        SwipeMenuLayout(SwipeMenuRecyclerView list, View content, SwipeMenu left, SwipeMenu right) {
            super(list.getContext());
            setHorizontalScrollBarEnabled(false);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mRow = new LinearLayout(list.getContext());
            mContent = content;
            addMenu(list, left, SwipeMenuRecyclerView.LEFT_DIRECTION);
            mRow.addView(content, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT));
            addMenu(list, right, SwipeMenuRecyclerView.RIGHT_DIRECTION);
            addView(mRow);
        }

        private void addMenu(final SwipeMenuRecyclerView list, SwipeMenu menu, final int direction) {
            for (int i = 0; i < menu.items.size(); i++) {
                final int menuPosition = i;
                View item = menu.items.get(i).createView();
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (list.mSwipeMenuItemClickListener != null) {
                            list.mSwipeMenuItemClickListener.onItemClick(SwipeMenuLayout.this,
                                    list.getChildAdapterPosition(SwipeMenuLayout.this), menuPosition, direction);
                        }
                    }
                });
                mRow.addView(item);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            mContent.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            if (changed) {
                scrollTo(mContent.getLeft(), 0);
            }
        }

        @Override
        public void smoothCloseMenu() {
            smoothScrollTo(mContent.getLeft(), 0);
        }
    }
}
