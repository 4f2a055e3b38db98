/*
 * Keeps at most one child, the view the adapter gives for currentPosition. showCard rebuilds that
 * child from scratch and passes the old card back for reuse. It runs on setAdapter, on every
 * adapter change and after each exit. A touch first reaches onInterceptTouchEvent, which records
 * the press point and claims the gesture once it moves past the touch slop. onTouchEvent then
 * drags the card and, on release, either sends it out or snaps it back. exit moves the position on
 * before it notifies, so listeners already see the next card in place.
 */
package com.jalvezo.slcustomer.swipecardsample;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * A stack of cards from an Adapter, the card at the current position on top. A card dragged past
 * a quarter of the view's width or height, or thrown by throwLeft/throwRight, leaves to that side
 * and the next one comes up. The listener hears of each exit, of a sideways drag's progress, and
 * when at most one card is left.
 */
public class SwipeCardView extends FrameLayout {
    /**
     * Distance in pixels a finger must travel before the drag is taken from child views. It is
     * compared with the straight-line distance from the press point.
     */
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private Adapter adapter;
    private OnCardFlingListener flingListener;
    /**
     * Index of the card on top. It only grows, in exit, until setAdapter sets it back to 0. Once
     * it reaches the adapter's count, no card is shown.
     */
    private int currentPosition;
    private View card;
    /**
     * Press point in this view's coordinates, set by whichever touch method sees ACTION_DOWN.
     * Every drag offset is measured from it.
     */
    private float downX, downY;

    /**
     * Redraws the same position when the adapter's data changes. A data set that shrank can
     * therefore leave no card, if currentPosition is now past the end.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            showCard();
        }
    };

    public SwipeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // A new adapter starts again from the first item. The old observer is unregistered first,
        // so the old adapter no longer calls showCard.
        currentPosition = 0;
        adapter.registerDataSetObserver(observer);
        showCard();
    }

    public void setFlingListener(OnCardFlingListener flingListener) {
        this.flingListener = flingListener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void throwLeft() {
        exit(-1, 0);
    }

    public void throwRight() {
        exit(1, 0);
    }

    private void showCard() {
        View old = card;
        removeAllViews();
        card = null;
        if (adapter != null && currentPosition < adapter.getCount()) {
            // The previous card is offered as convertView. An adapter that reuses it hands back a
            // view still carrying the drag translation, which the two resets below clear.
            card = adapter.getView(currentPosition, old, this);
            card.setTranslationX(0);
            card.setTranslationY(0);
            addView(card);
        }
    }

    private void exit(int dx, int dy) {
        // Nothing to throw once the deck is spent. This also keeps getItem from being asked for a
        // position past the end.
        if (card == null) {
            return;
        }
        // The item is read before the position moves, so the listener gets the card that left, not
        // the one now shown.
        Object item = adapter.getItem(currentPosition);
        currentPosition++;
        showCard();
        if (flingListener == null) {
            return;
        }
        if (dx < 0) {
            flingListener.onCardExitLeft(item);
        } else if (dx > 0) {
            flingListener.onCardExitRight(item);
        } else if (dy < 0) {
            flingListener.onCardExitTop(item);
        } else {
            flingListener.onCardExitBottom(item);
        }
        // Counts the cards still to come from the new top. With 5 items, after the fourth exit
        // currentPosition is 4 and left is 1. After the fifth exit left is 0, so the listener
        // hears twice.
        int left = adapter.getCount() - currentPosition;
        if (left <= 1) {
            flingListener.onAdapterAboutToEmpty(left);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        // Only moves are intercepted. A press that moves 3 px right and 4 px down is 5 px away,
        // and is claimed only if the slop is below 5.
        return event.getAction() == MotionEvent.ACTION_MOVE
                && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (card == null) {
            return false;
        }
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                card.setTranslationX(dx);
                card.setTranslationY(dy);
                if (flingListener != null) {
                    // Progress is the sideways offset divided by a quarter of the width, clamped
                    // to -1..1. On a 400 px view, a 50 px drag gives 0.5 and anything past 100 px
                    // gives 1.
                    flingListener.onScroll(Math.max(-1f, Math.min(1f, dx * 4 / getWidth())));
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Sideways wins when its offset is at least the vertical one and past a quarter of
                // the width. On a 400x800 view, dx 120 with dy 90 throws right. dx 80 with dy 250
                // throws down, because 250 exceeds 200.
                if (Math.abs(dx) >= Math.abs(dy) && Math.abs(dx) > getWidth() / 4f) {
                    exit((int) Math.signum(dx), 0);
                } else if (Math.abs(dy) > getHeight() / 4f) {
                    exit(0, (int) Math.signum(dy));
                } else {
                    // Too short a drag: the card jumps back to its place without animation.
                    card.setTranslationX(0);
                    card.setTranslationY(0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                card.setTranslationX(0);
                card.setTranslationY(0);
                return true;
        }
        // Any other action, such as a second pointer, is not consumed.
        return false;
    }

    public interface OnCardFlingListener {
        void onCardExitLeft(Object dataObject);

        void onCardExitRight(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onScroll(float scrollProgressPercent);

        void onCardExitTop(Object dataObject);

        void onCardExitBottom(Object dataObject);
    }
}
