/*
 * Runs one post-call options action for a tapped row. A row's icon and its label carry a pair of
 * action numbers, and both numbers in the pair lead to the same action.
 */
package com.raldazo.schedulecalendar;

import android.app.SearchManager;
import android.content.Intent;
import android.view.View;

import com.raldazo.schedulecalendar.postcall.fragment.OptionsFragment;

/**
 * The options tab's rows, icon and label alike: 0-1 edit contact, 2-3 message, 4-5 mail, 6-7 the
 * app's calendar, 8-9 a web search.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final OptionsFragment fragment;
    public final int action;

    public OptionClickListener(OptionsFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Integer division folds each icon-label pair onto one case. Action 5 gives 2 and sends
        // mail, and actions 8 and 9 give 4, which falls through to the default web search.
        switch (action / 2) {
            case 0:
                fragment.openContactEditor();
                break;
            case 1:
                fragment.sendSms();
                break;
            case 2:
                fragment.sendEmail();
                break;
            case 3:
                fragment.restartApp();
                break;
            default:
                // Any failure to start the search, such as no app handling it, is dropped, so the
                // tap does nothing.
                try {
                    fragment.startActivity(new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, ""));
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
