/*
 * Checks and requests one runtime permission, and opens the app's system details page.
 * requestPermission asks the system only after OK is pressed in its own dialog; a grant runs
 * responseBlock, while a refusal or Cancel runs lowerSdkCallback. hasPermission and
 * openAppSettings read AppContextHolder, so App.onCreate must have run first.
 */
package com.tools.app

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

object PermissionTool {
    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(AppContextHolder.appContext, permission) == PackageManager.PERMISSION_GRANTED

    /** A refusal, or cancel, passes showSetting = true when the system will not ask again. */
    fun requestPermission(
        activity: FragmentActivity,
        permission: String,
        cancelBtnText: String,
        responseBlock: () -> Unit,
        lowerSdkCallback: (Boolean) -> Unit
    ) {
        // shouldShowRequestPermissionRationale is also false before any request has been made, so
        // pressing Cancel on a first prompt passes true as well.
        val refuse = { lowerSdkCallback(!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) }
        AlertDialog.Builder(activity)
            .setMessage(cancelBtnText)
            .setNegativeButton(android.R.string.cancel) { _, _ -> refuse() }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                lateinit var launcher: ActivityResultLauncher<String>
                // The keyed register, unlike registerForActivityResult, may be called after the
                // activity has started, but it is not tied to a lifecycle, so the callback
                // unregisters it on the first result; the permission string serves as the key.
                launcher = activity.activityResultRegistry.register(permission, ActivityResultContracts.RequestPermission()) {
                    launcher.unregister()
                    if (it) responseBlock() else refuse()
                }
                launcher.launch(permission)
            }
            .show()
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because an application context, not an activity, starts
     * the settings screen.
     */
    fun openAppSettings() {
        val context = AppContextHolder.appContext
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
