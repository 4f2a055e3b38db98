/*
 * A dialog that cannot be cancelled by the back key or by touching outside. It shows a playing
 * GIF, an optional title and message, and a progress bar that stays hidden until setValue is
 * called. Its views are only looked up in onCreate. Before the dialog is shown, setTitle and
 * setMessage just store their text and setValue does nothing, while setGif needs the dialog to
 * have been created.
 */
package com.jalvezo.slcustomer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class D2018_Loding extends AlertDialog {
    private GifImageView gif;
    private TextView textTitle, textMsg;
    private String title, msg;
    private ProgressBar progressBar;

    public D2018_Loding(Context context, String title, String msg) {
        super(context);
        this.title = title;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d_loading);
        setCanceledOnTouchOutside(false);
        setCancelable(false);


        gif = (GifImageView) findViewById(R.id.gif);
        textTitle = (TextView) findViewById(R.id.tv_title);
        textMsg = (TextView) findViewById(R.id.tv_text);
        progressBar = (ProgressBar) findViewById(R.id.p3);


        // An empty or null title or message hides its view entirely instead of leaving a blank
        // line.
        textTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        textMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);

        textTitle.setText(title);
        textMsg.setText(msg);
        ((GifDrawable) gif.getDrawable()).start();

        // INVISIBLE keeps the bar's space in the layout, so showing it later does not shift the
        // other views.
        progressBar.setVisibility(View.INVISIBLE);

    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The cast requires a String; any other CharSequence throws ClassCastException.
        this.title = (String) title;
        if (textTitle != null) {
            textTitle.setText(title);
        }
    }

    @Override
    public void setMessage(CharSequence message) {
        super.setMessage(message);
        this.msg = (String) message;
        if (textMsg != null) {
            textMsg.setText(msg);
        }

    }

    public void setGif(boolean play) {
        if (play) {
            ((GifDrawable) gif.getDrawable()).start();
            gif.setVisibility(View.VISIBLE);
        } else {
            ((GifDrawable) gif.getDrawable()).stop();
            gif.setVisibility(View.INVISIBLE);
        }
    }

    public void setValue(int v, int m) {
        if (progressBar != null) {
            // The max is set before the progress so that a value above the old max is not clamped.
            // For example, setValue(150, 200) shows 150 of 200.
            progressBar.setMax(m);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(v);
        }
    }
}
