/*
 * Maps short scan-type codes to the camera tip text and guide preference key shown for each. It
 * also answers whether a code appears in the type lists that TypeConfig supplies.
 */
package com.tools.app.common

import android.content.Context
import com.tools.app.factory.ScanTypeChecker
import com.xmzbq.zebra.ocr.R

/**
 * Only five codes have camera tips, and any other code gets an empty string.
 */
fun getCameraTips(context: Context, type: String): String =
    when (type) {
        "sz" -> context.getString(R.string.number_recog_camera_tips)
        "sfzsb" -> context.getString(R.string.idcard_recog_camera_tips)
        "yhk" -> context.getString(R.string.bankcard_recog_camera_tips)
        "xsz" -> context.getString(R.string.vehicle_license_recog_camera_tips)
        "yz" -> context.getString(R.string.seal_recog_camera_tips)
        else -> ""
    }

/**
 * The count-type check runs first, so a code that ScanTypeChecker counts gets "guide_count" even
 * if it also matches a later branch.
 */
fun getGuideKey(type: String): String =
    if (ScanTypeChecker.isCountType(type)) "guide_count"
    else if (type == "wz") "guide_convert"
    else if (type == docConvertTag) "guide_excel"
    else if (type == "pzfy") "guide_pic_translate"
    else if (type == "tysb") "guide_general"
    else ""

val docConvertTag: String by lazy {
    "dcwj"
}

val ocrTableTag: String by lazy {
    "tpbg"
}

fun isSupportedType(type: String): Boolean = TypeConfig.supportedTypes().contains(type)
fun isEnabledType(type: String): Boolean = TypeConfig.enabledTypes().contains(type)

fun isConfiguredType(type: String): Boolean =
    TypeConfig.configuredTypes().contains(type)
