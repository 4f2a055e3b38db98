// Stand-in for the CCB pay SDK's progress dialog: a plain dialog with a spinner.
package com.ccb.ccbnetpay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class CCBProgressDialog extends Dialog {

    public CCBProgressDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }

    public void showDialog() {
        show();
    }
}
