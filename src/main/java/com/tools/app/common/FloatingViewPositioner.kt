/*
 * Moves the view with id floating inside a FrameLayout to a given screen point. It stays within
 * the screen width and is raised above the point when the point lies in the lower half of the
 * screen.
 */
package com.tools.app.common

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.xmzbq.zebra.ocr.R

fun positionFloatingView(container: FrameLayout, position: IntArray) {
    val floatingView = container.findViewById<View>(R.id.floating)
    val screenWidth = container.context.getScreenWidth()
    val screenHeight = container.context.getScreenHeight()
    val floatingWidth = 148.dp2px()
    val floatingHeight = 138.dp2px()

    val layoutParams = floatingView.layoutParams as FrameLayout.LayoutParams
    // For example, if floatingWidth is 444 px on a screen 1080 px wide, x = 800 is clamped to a
    // left margin of 636.
    if (position[0] + floatingWidth > screenWidth) {
        layoutParams.leftMargin = screenWidth - floatingWidth
    } else {
        layoutParams.leftMargin = position[0]
    }
    // Below the screen middle, the top margin is reduced by the view height plus 100 px so the
    // view sits above the point.
    if (position[1] > screenHeight / 2) {
        layoutParams.topMargin = position[1] - floatingHeight - 100
    } else {
        layoutParams.topMargin = position[1]
    }
    layoutParams.gravity = Gravity.NO_GRAVITY
    floatingView.layoutParams = layoutParams
    container.invalidate()
}
