/*
 * Inflates or binds the post-call quick message layout and keeps its views. inflate creates the
 * view tree, bind looks up the message field, the send and edit icons and the clipboard list, and
 * the fragment reads them through the fields.
 */
package com.raldazo.schedulecalendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the post-call quick message page (R.layout.fragment_messages). */
public final class QuickMessageBinding implements BaseBinding {
    public final ConstraintLayout root;
    public final EditText edtMsg;
    public final EditText messageInput;
    public final AppCompatImageView icSend;
    public final ImageView ivEdit;
    public final RecyclerView rvClipboard;

    /** The views MessagesFragment looks up, in its order. */
    public QuickMessageBinding(ConstraintLayout root, EditText edtMsg, AppCompatImageView icSend, ImageView ivEdit,
            RecyclerView rvClipboard) {
        this.root = root;
        this.edtMsg = edtMsg;
        // messageInput is edtMsg under a second name, so both fields point at the same EditText.
        this.messageInput = edtMsg;
        this.icSend = icSend;
        this.ivEdit = ivEdit;
        this.rvClipboard = rvClipboard;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static QuickMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached and added by hand. That way bind receives the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_messages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QuickMessageBinding bind(View root) {
        // Each cast fails with ClassCastException if the root, or the layout's view at that id,
        // has a different type.
        return new QuickMessageBinding((ConstraintLayout) root, (EditText) ViewFinder.findRequired(root, R.id.edtMsg),
                (AppCompatImageView) ViewFinder.findRequired(root, R.id.icSend),
                (ImageView) ViewFinder.findRequired(root, R.id.ivEdit),
                (RecyclerView) ViewFinder.findRequired(root, R.id.rvClipboard));
    }
}
