package com.jalvezo.slcustomer.ui;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Reads the BindView annotations of an activity: each annotated field gets the view with its id,
 * and the activity becomes the view's click and long-click listener where the annotation asks for
 * it. The layout must be set before.
 */
public class AnnotateUtil {

    public static void initBindView(Activity activity) {
        for (Field field : activity.getClass().getDeclaredFields()) {
            BindView bindView = field.getAnnotation(BindView.class);
            if (bindView == null) continue;
            View view = activity.findViewById(bindView.id());
            try {
                field.setAccessible(true);
                field.set(activity, view);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            if (bindView.click()) view.setOnClickListener((View.OnClickListener) activity);
            if (bindView.longclick()) view.setOnLongClickListener((View.OnLongClickListener) activity);
        }
    }
}
