// Stand-in for com.yanzhenjie:recyclerview-swipe 1.0.x (no served version has this API on the
// androidx RecyclerView): a row swipes sideways to show its menu items, and a tap on one is reported.
package com.yanzhenjie.recyclerview.swipe;

/** A row whose menu is open. */
public interface Closeable {
    void smoothCloseMenu();
}
