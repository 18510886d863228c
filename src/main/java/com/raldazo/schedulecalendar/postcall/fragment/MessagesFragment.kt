/*
 * Shows a quick-reply panel: a list of four canned replies and a text field with a send icon.
 * onCreateView inflates the layout, checks the four views it needs, wraps them in
 * QuickMessageBinding and fills quickMessages. onViewCreated then builds MessagesAdapter over that
 * list and attaches helper listeners to the field and the icon. Both steps use binding, so
 * onCreateView must have set it before onViewCreated runs, and the host activity must implement
 * QuickMessageItemClickListener.
 */
package com.raldazo.schedulecalendar.postcall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldazo.schedulecalendar.ClickActionListener
import com.raldazo.schedulecalendar.ContinuationTask
import com.raldazo.schedulecalendar.FilterTextWatcher
import com.raldazo.schedulecalendar.MessageFocusListener
import com.raldazo.schedulecalendar.MessagesAdapter
import com.raldazo.schedulecalendar.QuickMessageBinding
import com.raldazo.schedulecalendar.QuickMessageItem
import com.raldazo.schedulecalendar.QuickMessageItemClickListener
import com.raldazo.schedulecalendar.R
import com.raldazo.schedulecalendar.focusOffset

class MessagesFragment : Fragment() {
    
    
    /**
     * Set only on the path where all four views are found; onViewCreated reads it and hands it to
     * FilterTextWatcher and ClickActionListener.
     */
    lateinit var binding: QuickMessageBinding
    @JvmField
    val quickMessages = ArrayList<QuickMessageItem>()
    lateinit var adapter: MessagesAdapter
    
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates through the fragment's own layoutInflater rather than the inflater argument.
        // attachToRoot is false, so the view is returned and not added to container here.
        val view = layoutInflater.inflate(R.layout.fragment_messages, container, false)
        // i always holds the ID looked up last, so the exception below names the first view that
        // is missing. For example, a layout without icSend fails with the resource name of
        // R.id.icSend.
        var i = R.id.edtMsg
        val edtMsg = view.findViewById<EditText>(i)
        if (edtMsg != null) {
            i = R.id.icSend
            val icSend = view.findViewById<AppCompatImageView>(i)
            if (icSend != null) {
                i = R.id.ivEdit
                val ivEdit = view.findViewById<ImageView>(i)
                if (ivEdit != null) {
                    i = R.id.rvClipboard
                    val rvClipboard = view.findViewById<RecyclerView>(i)
                    if (rvClipboard != null) {
                        // The root is cast to ConstraintLayout; a layout with another root type
                        // fails here with ClassCastException, not the NullPointerException below.
                        binding = QuickMessageBinding(
                            view as ConstraintLayout, edtMsg,
                            icSend, ivEdit, rvClipboard
                        )
                        val context = requireContext()
                        // The list is filled here, before onViewCreated passes it to
                        // MessagesAdapter, so the adapter starts with all four replies. It is
                        // emptied first, as a view made again on this instance fills it again.
                        with(quickMessages) {
                            clear()
                            add(QuickMessageItem().apply { text = context.getString(R.string.quick_reply_1) })
                            add(QuickMessageItem().apply { text = context.getString(R.string.quick_reply_2) })
                            add(QuickMessageItem().apply { text = context.getString(R.string.quick_reply_3) })
                            add(QuickMessageItem().apply { text = context.getString(R.string.quick_reply_4) })
                        }
                        return binding.root as ConstraintLayout
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.getResources().getResourceName(i))
        )
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
       super.onViewCreated(view, savedInstanceState)
        (binding.rvClipboard as RecyclerView).layoutManager = LinearLayoutManager(context)

        // The host activity must implement QuickMessageItemClickListener or this cast throws. The
        // same listener object goes to both ContinuationTask and ClickActionListener.
        val listener = requireActivity() as QuickMessageItemClickListener
        adapter = MessagesAdapter(requireContext(), quickMessages, ContinuationTask(7, listener, this))
        (binding.rvClipboard as RecyclerView).adapter = adapter

        val edtMsg = binding.edtMsg as EditText
        val icSend = binding.icSend as AppCompatImageView
        // the send button is only shown while a message is typed
        icSend.visibility = if (edtMsg.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        edtMsg.addTextChangedListener(
            FilterTextWatcher(
                binding, this, 1
            )
        )
        icSend.setOnClickListener(ClickActionListener(3, binding, listener))
        // focusOffset() is read from the activity once, when the view is created, and the value
        // stays fixed for this listener.
        edtMsg.onFocusChangeListener = MessageFocusListener(this, requireActivity().focusOffset())

    }
}
