package com.jalvezo.slcustomer;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host fix: on a phone an activity that a LocalActivityManager starts has the hosting activity as
 * its parent (KZ, GL, Msg and A2018_Equipment call getParent()); Robolectric's Activity shadow
 * answers getParent() from a field of its own, which this fills as the child starts.
 */
@Implements(LocalActivityManager.class)
public class ShadowHostedLocalActivityManager {
    @RealObject
    LocalActivityManager real;

    @Implementation
    protected Window startActivity(String id, Intent intent) {
        Window w = reflector(Manager.class, real).startActivity(id, intent);
        Activity child = real.getActivity(id);
        if (child != null) shadowOf(child).setParent(ReflectionHelpers.getField(real, "mParent"));
        return w;
    }

    @ForType(LocalActivityManager.class)
    interface Manager {
        @Direct
        Window startActivity(String id, Intent intent);
    }
}
