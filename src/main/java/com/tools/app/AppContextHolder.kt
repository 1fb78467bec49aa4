/*
 * Holds the application Context; reading appContext before App.onCreate assigns it throws.
 */
package com.tools.app

import android.content.Context

object AppContextHolder {
    lateinit var appContext: Context
}
