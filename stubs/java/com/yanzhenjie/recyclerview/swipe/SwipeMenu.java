// Stand-in for com.yanzhenjie:recyclerview-swipe 1.0.x (no served version has this API on the
// androidx RecyclerView): a row swipes sideways to show its menu items, and a tap on one is reported.
package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

/** The items of one side's menu. */
public class SwipeMenu {
    final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
