package com.raldazo.schedulecalendar

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Height of the navigation bar under this activity's window, which a focused field must clear. */
fun Activity.focusOffset(): Int =
    ViewCompat.getRootWindowInsets(window.decorView)
        ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
