/*
 * Base fragment that takes the host's ky_handler on attach and keeps the host as its listener when
 * the host implements OnActionListener. Calling set supplies the order, step and sale that
 * subclasses read.
 */
package com.jalvezo.slcustomer.bean;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

public class KY_Step_Fragment extends Fragment {
    protected OnActionListener actionListener;

    protected KY_Step step;
    protected KY_Order order;
    protected KY_CustomerSale sale;
    protected KY_Handler ky_handler;

    public interface OnActionListener {
        void doAction();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast sits outside the try, so a host that is not a KY_Activity throws
        // ClassCastException here.
        ky_handler = ((KY_Activity) getActivity()).ky_handler;
        try {
            // If the host does not implement OnActionListener, the cast failure is swallowed and
            // actionListener keeps its earlier value, null at first, so check it for null before
            // use.
            actionListener = (OnActionListener) context;
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ky_handler = ((KY_Activity) activity).ky_handler;
        try {
            actionListener = (OnActionListener) activity;
        } catch (Exception e) {
        }
    }

    /**
     * Stores the three references as given; nothing here copies them or checks them for null.
     */
    public void set(KY_Order order, KY_Step step, KY_CustomerSale sale) {
        this.order = order;
        this.step = step;
        this.sale = sale;
    }


}
