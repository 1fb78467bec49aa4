/*
 * Robolectric tests of PermissionManager.ensureWriteStoragePermission on a built MainActivity.
 * From API 29, or when the permission is already held, the callback runs at once. Below API 29 a
 * dialog comes first; a grant then runs the callback, and a refusal shows a toast and opens the
 * app's details settings.
 */
package com.tools.app.common

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import com.tools.app.ui.MainActivity
import com.xmzbq.zebra.ocr.R
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class PermissionManagerTest {
    private val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private var called = false

    @After
    fun restoreSdk() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)

    private fun ensure(sdk: Int) {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        PermissionManager.ensureWriteStoragePermission(activity) { called = true }
    }

    /**
     * Pressing OK launches the request, and idling the main looper lets it reach the shadow
     * activity; its request code is then answered through onRequestPermissionsResult, as the
     * system would answer it.
     */
    private fun answer(result: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val requestCode = shadowOf(activity).lastRequestedPermission.requestCode
        activity.onRequestPermissionsResult(requestCode, arrayOf(permission), intArrayOf(result))
    }

    @Test
    fun theCallbackRunsAtOnceFromApi29OrWhenHeld() {
        ensure(35)
        assertTrue(called)
        called = false
        // At API 28 the callback runs at once only because the permission is now granted.
        shadowOf(activity.application).grantPermissions(permission)
        ensure(28)
        assertTrue(called)
    }

    @Test
    fun belowApi29TheCallbackRunsAfterAGrant() {
        ensure(28)
        assertFalse(called)
        answer(PackageManager.PERMISSION_GRANTED)
        assertTrue(called)
    }

    @Test
    fun aRefusalToastsAndOpensTheAppSettings() {
        ensure(28)
        answer(PackageManager.PERMISSION_DENIED)
        assertFalse(called)
        assertEquals(activity.getString(R.string.plz_grant_storage), ShadowToast.getTextOfLatestToast())
        // Takes the intent started on the application, which carries data package:<app package>.
        val settings = shadowOf(activity.application).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + activity.packageName, settings.dataString)
    }
}
