/*
 * Helpers on the application context: a short toast from a string resource, the supported, enabled
 * and configured scan-type lists read from string-array resources, screen size in pixels, and
 * dp-to-pixel conversion. FlowEvent is a marker object with no state.
 */
package com.tools.app.common

import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import com.tools.app.AppContextHolder
import com.xmzbq.zebra.ocr.R

object FlowEvent

object ToastUtil {
    fun show(resId: Int) {
        Toast.makeText(AppContextHolder.appContext, resId, Toast.LENGTH_SHORT).show()
    }
}

object TypeConfig {
    private fun types(arrayRes: Int) = AppContextHolder.appContext.resources.getStringArray(arrayRes)

    fun supportedTypes(): Array<String> = types(R.array.supported_types)

    fun enabledTypes(): Array<String> = types(R.array.enabled_types)

    fun configuredTypes(): Array<String> = types(R.array.configured_types)
}

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

/**
 * Uses the system density and adds 0.5 so the cast rounds: 3 dp at density 1.5 is 4.5 + 0.5,
 * giving 5 px.
 */
fun Int.dp2px(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
