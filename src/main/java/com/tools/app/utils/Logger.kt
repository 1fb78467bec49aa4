/*
 * Writes error messages to Android's log under the tag App.
 */
package com.tools.app.utils

import android.util.Log

object Logger {
    fun e(msg: String) {
        Log.e("App", msg)
    }
}
