package com.raldazo.schedulecalendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the post-call quick message page (R.layout.fragment_messages). */
public final class QuickMessageBinding implements CalendarItemBinding {
    public final ConstraintLayout root;
    public final EditText edtMsg;
    public final EditText messageInput;
    public final AppCompatImageView icSend;
    public final AppCompatImageView ivEdit;
    public final RecyclerView rvClipboard;

    private QuickMessageBinding(View root) {
        this.root = (ConstraintLayout) root;
        this.edtMsg = ViewFinder.require(root, R.id.edtMsg);
        this.messageInput = edtMsg;
        this.icSend = ViewFinder.require(root, R.id.icSend);
        this.ivEdit = ViewFinder.require(root, R.id.ivEdit);
        this.rvClipboard = ViewFinder.require(root, R.id.rvClipboard);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static QuickMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_messages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QuickMessageBinding bind(View root) {
        return new QuickMessageBinding(root);
    }
}
