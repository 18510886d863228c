/*
 * Shows a full-screen prompt asking the user to find this app and allow a permission. onCreate
 * inflates the layout, looks up five required child views one by one and wraps them in a binding.
 * It then sets the title text and click listeners and colors the views from the theme accent.
 * onResume reapplies the colors and clears MyApplication.m_isSettingActivityCreated again.
 * applyThemeColors reads binding, so it must not run before onCreate has assigned it.
 */
package com.raldazo.schedulecalendar.ui.activity.intro

import android.app.UiModeManager
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.raldazo.schedulecalendar.AdUtils
import com.raldazo.schedulecalendar.MyApplication
import com.raldazo.schedulecalendar.NavigationClickListener
import com.raldazo.schedulecalendar.NoOpClickListener
import com.raldazo.schedulecalendar.PermissionSettingInfoBinding
import com.raldazo.schedulecalendar.R
import com.raldazo.schedulecalendar.ThemeUtils
import com.raldazo.schedulecalendar.ViewTintHelper
import androidx.viewbinding.ViewBindings

class PermissionSettingInfoActivity : AppCompatActivity() {
    /**
     * Assigned only when every required view is found; otherwise onCreate throws and this stays
     * uninitialized.
     */
    lateinit var binding: PermissionSettingInfoBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication()
        MyApplication.m_isSettingActivityCreated = false
        (getSystemService("uimode") as UiModeManager).nightMode
        window.decorView.systemUiVisibility = 1792
        val view = layoutInflater.inflate(R.layout.activity_permission_setting_info, null, false)
        // Bind the required views; a missing one is reported by its resource name
        var missingId = R.id.icClose
        val icClose = ViewBindings.findChildViewById(view, R.id.icClose) as ImageView?
        if (icClose != null) {
            // missingId is advanced just before each lookup, so at the throw it names the first
            // view that came back null; e.g. if loutBottom is absent, the message names
            // loutBottom.
            missingId = R.id.imageView_appIcon
            if ((ViewBindings.findChildViewById(view, R.id.imageView_appIcon) as ImageView?) != null) {
                // The inflated root is cast unchecked, so a layout with a different root type
                // throws ClassCastException here instead of the missing-view error.
                val rootLayout = view as RelativeLayout
                missingId = R.id.loutBottom
                val loutBottom = ViewBindings.findChildViewById(view, R.id.loutBottom) as LinearLayout?
                if (loutBottom != null) {
                    missingId = R.id.tvAppName
                    val tvAppName = ViewBindings.findChildViewById(view, R.id.tvAppName) as TextView?
                    if (tvAppName != null) {
                        missingId = R.id.tvTitle
                        val tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle) as TextView?
                        if (tvTitle != null) {
                            // The root layout fills both the root and rootLayout slots, so the
                            // rootLayout listener below handles taps on the background. Giving
                            // loutBottom its own listener makes it clickable, so taps on it stop
                            // there and do not reach that listener.
                            binding = PermissionSettingInfoBinding(rootLayout, icClose, rootLayout, loutBottom, tvAppName, tvTitle)
                            setContentView(binding.root as RelativeLayout)
                            applyThemeColors()
                            // The title is the find string, the app name and
                            // find_and_allow_permission, joined by single spaces.
                            val msgText: String =
                                (getString(R.string.find) + " " + getString(R.string.app_name) + " " + getString(R.string.find_and_allow_permission)
                                        )
                            (binding.tvTitle as TextView).setText(msgText)
                            (binding.icClose as ImageView).setOnClickListener(NavigationClickListener(this, 0))
                            (binding.rootLayout as RelativeLayout).setOnClickListener(NavigationClickListener(this, 1))
                            (binding.loutBottom as LinearLayout).setOnClickListener(NoOpClickListener(1))
                            // Returning here skips the throw, which runs only when a lookup
                            // returned null.
                            return
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // Re-tints on every resume so the screen shows the current accent color after returning to
        // it.
        applyThemeColors()
        MyApplication()
        MyApplication.m_isSettingActivityCreated = false
    }

    /**
     * Tints loutBottom with the accent color and sets both texts to AdUtils.contrastColor of that
     * accent so they stay readable against it.
     */
    fun applyThemeColors() {
        val accentColor: Int = ThemeUtils.getAccentColor(this)
        val currentBinding = binding
        ViewTintHelper.tintBackground(currentBinding.loutBottom as LinearLayout, accentColor)
        (currentBinding.tvAppName as TextView).setTextColor(AdUtils.contrastColor(accentColor))
        (currentBinding.tvTitle as TextView).setTextColor(AdUtils.contrastColor(accentColor))
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0

    }
}
