// Stand-in for com.yanzhenjie:recyclerview-swipe 1.0.x (no served version has this API on the
// androidx RecyclerView): a row swipes sideways to show its menu items, and a tap on one is reported.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One menu button: background, icon above a text, and its size. */
public class SwipeMenuItem {
    private final Context mContext;
    private int mBackground;
    private int mImage;
    private String mText;
    private int mTextColor;
    private int mTextSize;
    private int mWidth;
    private int mHeight;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public SwipeMenuItem setBackgroundDrawable(int resId) {
        mBackground = resId;
        return this;
    }

    public SwipeMenuItem setImage(int resId) {
        mImage = resId;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        mText = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    public SwipeMenuItem setTextSize(int sp) {
        mTextSize = sp;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        mWidth = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        mHeight = height;
        return this;
    }

    TextView createView() {
        TextView view = new TextView(mContext);
        view.setLayoutParams(new LinearLayout.LayoutParams(mWidth, mHeight));
        view.setGravity(Gravity.CENTER);
        if (mBackground != 0) {
            view.setBackgroundResource(mBackground);
        }
        view.setCompoundDrawablesWithIntrinsicBounds(0, mImage, 0, 0);
        view.setText(mText);
        view.setTextColor(mTextColor);
        if (mTextSize > 0) {
            view.setTextSize(mTextSize);
        }
        return view;
    }
}
