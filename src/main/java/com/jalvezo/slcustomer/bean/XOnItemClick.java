/*
 * Callback that receives the position of a clicked item.
 */
package com.jalvezo.slcustomer.bean;

public interface XOnItemClick {
    void onItemClick(int position);
}
