/*
 * Reads and writes flags and counters in the private SharedPreferences file app_prefs; a missing
 * key reads as 0, false or null.
 */
package com.tools.app.base

import android.content.Context
import android.content.SharedPreferences
import com.tools.app.AppContextHolder

object AppPrefs {
    private val prefs: SharedPreferences
        get() = AppContextHolder.appContext.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun getTryCount(tag: String): Int = prefs.getInt("try_count_$tag", 0)

    /**
     * Each tag counts under its own key: tag scan counts under try_count_scan, so the first call
     * stores 1.
     */
    fun incrementTryCount(tag: String) = prefs.edit().putInt("try_count_$tag", getTryCount(tag) + 1).apply()

    fun getTrialCount(): Int = prefs.getInt("trial_count", 0)

    fun setTrialCount(count: Int) = prefs.edit().putInt("trial_count", count).apply()

    fun isVip(): Boolean = prefs.getBoolean("vip", false)

    fun getAvatar(): String? = prefs.getString("avatar", null)

    fun getWxName(): String? = prefs.getString("wx_name", null)
}
