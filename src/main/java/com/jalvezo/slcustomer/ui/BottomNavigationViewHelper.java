/*
 * Turns off the shifting display of a BottomNavigationView by clearing the private mShiftingMode
 * flag of its menu view through reflection. It then re-applies each item's checked state so the
 * items redraw. If the field is missing or cannot be accessed, nothing changes.
 */
package com.jalvezo.slcustomer.ui;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;

public class BottomNavigationViewHelper {

    public static void disableShiftMode(BottomNavigationView navigationView) {
        // Assumes the menu view is the navigation view's first child; any other child type throws
        // a ClassCastException, which is not caught here.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            // Each item's checked value is set again from its own menu data, so items refresh
            // without changing which one is selected.
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                //noinspection RestrictedApi
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }

    }
}
