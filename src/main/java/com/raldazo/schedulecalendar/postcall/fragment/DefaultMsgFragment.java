/*
 * Shows one entry of the postcall_default_messages string array at a time and wraps at both ends.
 * The right and left arrows and the allow button each get a DefaultMsgClickListener holding this
 * fragment and their own code: 0, 1 or 2. position is a field, so a recreated view shows the same
 * entry.
 */
package com.raldazo.schedulecalendar.postcall.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raldazo.schedulecalendar.DefaultMsgClickListener;
import com.raldazo.schedulecalendar.R;

/**
 * The default tab: pages left and right through what the after-call screen offers, and its
 * button leads to the permission screen.
 */
public final class DefaultMsgFragment extends Fragment {
    public String[] messages;
    public int position;
    public TextView messageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_default_msg, container, false);
        messages = getResources().getStringArray(R.array.postcall_default_messages);
        messageView = view.findViewById(R.id.tvDefaultMsg);
        view.findViewById(R.id.ivRight).setOnClickListener(new DefaultMsgClickListener(this, 0));
        view.findViewById(R.id.ivLeft).setOnClickListener(new DefaultMsgClickListener(this, 1));
        view.findViewById(R.id.btnAllow).setOnClickListener(new DefaultMsgClickListener(this, 2));
        showMessage();
        return view;
    }

    public void goRight() {
        // Wraps past the end: with 3 entries, position 2 goes to 0.
        position = (position + 1) % messages.length;
        showMessage();
    }

    public void goLeft() {
        // Adding the length before subtracting keeps the result non-negative: position 0 with 3
        // entries gives (0 + 3 - 1) % 3 = 2.
        position = (position + messages.length - 1) % messages.length;
        showMessage();
    }

    private void showMessage() {
        messageView.setText(messages[position]);
    }
}
