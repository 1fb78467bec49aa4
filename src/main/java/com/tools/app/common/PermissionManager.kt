/*
 * Runs a callback once legacy storage write access is available. It also runs the report SDK setup
 * sequence once, guarded by a companion flag.
 */
package com.tools.app.common

import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.PermissionTool
import com.xmzbq.zebra.ocr.R
import report.ReportHelper

class PermissionManager {
    companion object {
        private var granted: Boolean = false

        /**
         * On Android Q and later the callback runs at once without asking. Below that it runs if
         * the permission is held or when the request responds. The lower-SDK callback shows a
         * toast and opens app settings when its flag is true.
         */
        fun ensureWriteStoragePermission(activity: FragmentActivity, callback: () -> Unit) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                callback()
            } else {
                if (PermissionTool.hasPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    callback()
                } else {
                    PermissionTool.requestPermission(
                        activity = activity,
                        permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        cancelBtnText = activity.getString(R.string.permission_apply_external_storage),
                        responseBlock = { callback() },
                        lowerSdkCallback = { showSetting: Boolean ->
                            ToastUtil.show(R.string.plz_grant_storage)
                            if (showSetting) PermissionTool.openAppSettings()
                        }
                    )
                }
            }
        }

        fun isGranted(): Boolean = granted

        fun setGranted(granted: Boolean) {
            this.granted = granted
        }

        /**
         * The flag is set only after all three calls return, so if one throws, the flag stays
         * false and the next call repeats the whole sequence.
         */
        fun reportAndInit() {
            if (isGranted()) {
                return
            }

            FunReportSdk.b().h()
            ReportHelper.init()
            FunReportSdk.b().a()
            PermissionManager.setGranted(true)
        }
    }
}
