/*
 * Click listener that builds a DateHolder with a new empty entries list on each click. It then
 * posts an EventNotifyAction to the UI thread, carrying that holder, the activity, the text and
 * the callback's image view. mode selects onClickA for 0 and onClickB for any other value, and
 * both take the same steps.
 */
package com.raldazo.schedulecalendar;

import android.view.View;
import android.widget.ImageView;

import com.raldazo.schedulecalendar.ui.activity.MainActivity;

import java.util.ArrayList;

public final class ImageLoadClickListener implements View.OnClickListener
{
    public final int mode;
    public final MainActivity activity;
    public final String text;
    public final AdLoadCallback2 holder;
    
    public ImageLoadClickListener(final MainActivity activity, final String text, final AdLoadCallback2 holder, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.text = text;
        this.holder = holder;
    }
    
    private final void onClickA(final View view) {
        final AdLoadCallback2 callback = this.holder;
        final String text = this.text;
        final MainActivity activity = this.activity;
        {
            // The cast needs callback.imageView to be an ImageView; any other view throws
            // ClassCastException when the button is clicked.
            final ImageView imageView = (ImageView)callback.imageView;
            final DateHolder dateHolder = new DateHolder();
            // Each click gets a fresh list, so actions posted by earlier clicks never share
            // entries with this one.
            dateHolder.entries = new ArrayList();
            UiThreadHelper.runOnUiThread(new EventNotifyAction(dateHolder, activity, text, imageView));
        }
    }

    private final void onClickB(final View view) {
        final AdLoadCallback2 callback = this.holder;
        final String text = this.text;
        final MainActivity activity = this.activity;
        {
            final ImageView imageView2 = (ImageView)callback.imageView;
            final DateHolder dateHolder2 = new DateHolder();
            dateHolder2.entries = new ArrayList();
            UiThreadHelper.runOnUiThread(new EventNotifyAction(dateHolder2, activity, text, imageView2));
        }
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            default: {
                this.onClickB(view);
                break;
            }
            case 0: {
                this.onClickA(view);
                break;
            }
        }
    }
}
