/*
 * Handles clicks inside the default-message fragment. Action 0 moves the fragment right and action
 * 1 moves it left. Any other action registers the fragment's activity as the application's current
 * activity, opens `PermissionActivity`, and then finishes the single `PostCallActivity` instance.
 */
package com.raldazo.schedulecalendar

import android.content.Intent
import android.view.View

import com.raldazo.schedulecalendar.postcall.activities.PostCallActivity
import com.raldazo.schedulecalendar.postcall.fragment.DefaultMsgFragment
import com.raldazo.schedulecalendar.ui.activity.intro.PermissionActivity

class DefaultMsgClickListener(val fragment: DefaultMsgFragment, val action: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> fragment.goRight()
            1 -> fragment.goLeft()
            else -> {
                val defaultMsgFragment = fragment
                val myApplication = defaultMsgFragment.requireActivity().application as MyApplication
                val requireActivity = defaultMsgFragment.requireActivity()
                myApplication.setCurrentActivity(requireActivity)
                defaultMsgFragment.startActivity(Intent(defaultMsgFragment.requireActivity(), PermissionActivity::class.java))
                // `PermissionActivity` has already been started when this line runs. The `!!`
                // throws if no `PostCallActivity` instance is set.
                PostCallActivity.instance!!.finish()
            }
        }
    }
}
