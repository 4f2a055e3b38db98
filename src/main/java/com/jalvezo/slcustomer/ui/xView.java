package com.jalvezo.slcustomer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The placeholder view view_demo of the step layouts; the step fragments only hide it.
 */
public class xView extends View {

    public xView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
