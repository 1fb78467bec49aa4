/*
 * Robolectric tests of MainActivity: a launch builds four labelled tabs, shows OcrFragment first
 * and switches to MeFragment on the last tab. PermissionManager.reportAndInit runs the report
 * calls h, init and a once, however often it is called.
 */
package com.tools.app.ui

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.App
import com.tools.app.common.PermissionManager
import com.xmzbq.zebra.ocr.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun launchShowsTheHomeTabs() {
        // The granted flag is global, so it is reset first; launching the activity then sets it
        // through reportAndInit.
        PermissionManager.setGranted(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.application is App)
        assertTrue(PermissionManager.isGranted())
        val tabBar = activity.findViewById<LinearLayout>(R.id.tab_bar)
        val texts = (0 until tabBar.childCount).map { (tabBar.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("OCR", "Recognize", "Documents", "Me"), texts)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is OcrFragment)
        tabBar.getChildAt(3).performClick()
        // Lets the asynchronous fragment commit run before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is MeFragment)
    }

    @Test
    fun reportAndInitRunsTheSdkCallsOnceInOrder() {
        PermissionManager.setGranted(false)
        // The recorded call list lives for the whole process, so it is cleared before counting.
        FunReportSdk.b().calls.clear()
        PermissionManager.reportAndInit()
        // The second call adds nothing because the first call has already set the flag.
        PermissionManager.reportAndInit()
        assertEquals(listOf("h", "init", "a"), FunReportSdk.b().calls)
    }
}
