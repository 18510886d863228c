// Stand-in for the Simple Mobile Tools commons view extensions that the app imports.
package com.simplemobiletools.commons.extensions

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView

fun View.beVisible() {
    visibility = View.VISIBLE
}

fun ImageView.applyColorFilter(color: Int) {
    setColorFilter(color, PorterDuff.Mode.SRC_IN)
}
