package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.willy.ratingbar.ScaleRatingBar;

import kotlin.jvm.functions.Function1;

/**
 * The rating dialog of the settings' rate row: stars, Later (ClickActionHandler 10 closes it) and
 * Rate (ClickActionListener 5), which closes it once a star is given and hands the rating on.
 */
public final class ShareDialog {
    public final Activity activity;
    public final Function1<Object, Object> callback;
    public final ScaleRatingBar ratingBar;
    public AlertDialog dialog;

    @SuppressWarnings("unchecked")
    public ShareDialog(Activity activity, Function1 callback) {
        this.activity = activity;
        this.callback = callback;
        // Inflated with a null parent because the dialog supplies the container through setView.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_rate, null, false);
        ratingBar = view.findViewById(R.id.ratingBar);
        view.findViewById(R.id.btnRateLater).setOnClickListener(new ClickActionHandler(this, 10));
        view.findViewById(R.id.btnRateSubmit).setOnClickListener(new ClickActionListener(5, this, this));
        dialog = new AlertDialog.Builder(activity).setTitle(R.string.rate_title).setView(view).create();
        // Shown at once; constructing a ShareDialog is what opens it.
        dialog.show();
    }

    public void onRatingSelected(float rating) {
        // The rating reaches the callback boxed as a Float.
        callback.invoke(rating);
    }
}
