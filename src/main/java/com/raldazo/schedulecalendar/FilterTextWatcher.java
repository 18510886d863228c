/*
 * Reacts to edits in a text field once each change is complete. On the holiday screen it shows or
 * hides the clear icon and replaces the country adapter's items with the countries matching the
 * trimmed query. On the messages screen it shows the send icon only while the message field has
 * text, and clears any selected quick message. The before and on-changed callbacks do no work.
 */
package com.raldazo.schedulecalendar;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

import com.raldazo.schedulecalendar.models.Country;
import com.raldazo.schedulecalendar.postcall.fragment.MessagesFragment;
import com.raldazo.schedulecalendar.ui.activity.AddHolidayActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * One watcher class serves two screens, chosen by mode. Mode 0 filters countries on the holiday
 * screen. Any other mode drives the messages search field and expects binding to be a
 * QuickMessageBinding.
 */
public final class FilterTextWatcher implements TextWatcher {

    /**
     * Zero selects holiday filtering; every other value selects the messages behavior.
     */
    public final int mode;
    /**
     * Cast to AddHolidayBinding in mode 0 and to QuickMessageBinding otherwise.
     */
    public final BaseBinding binding;
    /**
     * Must be the AddHolidayActivity in mode 0 and the MessagesFragment otherwise.
     */
    public final Object target;

    public FilterTextWatcher(BaseBinding binding, Object target, int mode) {
        this.mode = mode;
        this.binding = binding;
        this.target = target;
    }

    private final void handleTextChange(int start, int before, int count, CharSequence text) {
    }

    private final void handleBeforeChange(int start, int before, int count, CharSequence text) {
    }

    private final void handleCountChange(int start, int before, int count, CharSequence text) {
    }

    private final void handleAfterChange(int start, int before, int count, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                // Trimming makes a whitespace-only entry count as empty, which hides the close
                // icon.
                String query = StringUtilsKt.trim(String.valueOf(editable)).toString();
                boolean isEmpty = query.length() == 0;
                AppCompatImageView imgSearchClose = ((AddHolidayBinding) this.binding).imgSearchClose;
                if (isEmpty) {
                    ViewVisibility.beGone(imgSearchClose);
                } else {
                    ViewVisibility.beVisible(imgSearchClose);
                }
                AddHolidayActivity addHolidayActivity = (AddHolidayActivity) this.target;
                ArrayList countryList = addHolidayActivity.countryList;
                ArrayList arrayList = new ArrayList<>();
                Iterator it = countryList.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (StringUtilsKt.contains(((Country) next).getCountryName(), query, true)) {
                        arrayList.add(next);
                    }
                }
                CountryAdapter countryAdapter = addHolidayActivity.countryAdapter;
                if (countryAdapter != null) {
                    // Copies the matches into a new list, then clears and refills the adapter's
                    // own item list in place before refreshing. When the adapter does not exist
                    // yet, nothing is updated.
                    ArrayList filtered = new ArrayList<>(arrayList);
                    ArrayList items = countryAdapter.items;
                    items.clear();
                    items.addAll(filtered);
                    countryAdapter.refresh();
                }
                return;
            default:
                QuickMessageBinding messageBinding = (QuickMessageBinding) this.binding;
                AppCompatImageView appCompatImageView = messageBinding.icSend;
                // Reads the message field directly rather than the editable passed in.
                CharSequence text = messageBinding.edtMsg.getText();
                // 8 is View.GONE and 0 is View.VISIBLE, so the send icon disappears while the
                // field is empty.
                appCompatImageView.setVisibility((text == null || text.length() == 0) ? 8 : 0);
                MessagesFragment messagesFragment = (MessagesFragment) this.target;
                if (messagesFragment.adapter != null) {
                    // -1 means no quick message is selected; the list is refreshed only when a
                    // selection actually had to be cleared.
                    if (messagesFragment.getAdapter().selectedPosition != -1) {
                        MessagesAdapter messagesAdapter = messagesFragment.getAdapter();
                        messagesAdapter.selectedPosition = -1;
                        messagesAdapter.refresh();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.mode) {
            default:
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.mode) {
            default:
                return;
        }
    }
}
