/*
 * Decides, from fixed channel flags and payment state, whether ads, trials and free tries are
 * allowed, and maps home-tab indexes to fragments and resources. Try limits are counters in
 * AppPrefs. In scan mode there is one counter per tag with a limit of 3, and otherwise there is
 * one shared trial counter with a limit of 2. addTryCount raises a counter and posts FlowEvent
 * when the following availability check fails, while isTagAvailable and canTryTrial read the same
 * counters.
 */
package com.tools.app.common

import android.content.Context
import com.`fun`.report.sdk.FunReportSdk
import com.tools.app.AppContextHolder
import com.tools.app.base.AppPrefs
import com.tools.app.base.BaseFragment
import com.tools.app.flowbus.FlowBus
import com.tools.app.ui.DocumentFragment
import com.tools.app.ui.ImageRecogFragment
import com.tools.app.ui.MeFragment
import com.tools.app.ui.OcrFragment
import com.tools.app.utils.Logger
import com.tools.pay.PaySdk
import com.xmzbq.zebra.ocr.R

/**
 * In scan mode the event depends on whether "wz" still has tries, not on the tag that was counted.
 */
fun addTryCount(tag: String) {
    if (isScanMode) {
        Logger.e("$tag add try count")
        AppPrefs.incrementTryCount(tag)
        if (!isTagAvailable("wz")) {
            FlowBus.post(FlowEvent)
        }
    } else {
        // For example, a stored count of 1 becomes 2, canTryTrial then fails its < 2 test, and
        // FlowEvent is posted.
        AppPrefs.setTrialCount(AppPrefs.getTrialCount() + 1)
        Logger.e("trycount:${AppPrefs.getTrialCount()}")
        if (!canTryTrial()) {
            FlowBus.post(FlowEvent)
        }
    }
}

// The build channel of this build is fixed to "baidu".
val isKsChannel: Boolean
    get() = "ks" == "baidu"

val isHuaweiChannel: Boolean
    get() = "huawei" == "baidu"

val isXiaomiChannel: Boolean
    get() = "xiaomi" == "baidu"

val isHuaweiOrXiaomiChannel: Boolean
    get() = isHuaweiChannel || isXiaomiChannel

val isVivoChannel: Boolean
    get() = "vivo" == "baidu"

val isGdtChannel: Boolean
    get() = "gdt" == "baidu"

/**
 * The two literals differ, so this is false and the scan-mode branches in this file do not run.
 */
val isScanMode: Boolean
    get() = "kaola" == "banMaSaoMiao"

fun shouldShowVivoTrial(): Boolean {
    return isVivoChannel && !isPaid && !WeChatLoginHelper.hasUserInfo()
}

val trialTag: String
    get() = AppContextHolder.appContext.resources.getString(R.string.trial_tag)

val isZhiWuMode
    get() = "zhiWuShiBieWang" == "banMaSaoMiao"

/**
 * Returns false only for unpaid users on the Ks or Huawei channel.
 */
fun shouldShowAd(): Boolean {
    return if (isKsChannel && !isPaid) {
        false
    } else {
        !isHuaweiChannel || isPaid
    }
}

/**
 * "baidu" is not in the array, so this is always false.
 */
val isBaiduNonVip: Boolean
    get() = "baidu" in arrayOf("huawei", "xiaomi", "vivo", "oppo", "qq") &&
            !isPaid

fun Context.isInTab2Config(type: String): Boolean {
    val tab2Types = resources.getStringArray(R.array.tab2_config)
    return type in tab2Types
}

/**
 * Tags that can have free tries in scan mode, and isTagAvailable returns false for any tag not
 * listed.
 */
private val tryCountTags = listOf(
    "wz", "pdf",
    docConvertTag,
    "zjsm",
    "MEASURE",
    "SCAN_COUNT",
    "pzfy",
    "tp_pdf",
    "OCR_MULTI",
    "bgwd",
    ocrTableTag,
    "sxsb",
    "sfzsb",
    "ewm",
    "yhk",
    "xsz",
    "cp",
    "yz",
    "sz",
    "cwpj",
    "wltp",
    "ylfp",
    "fymx",
    "tysb",
    "dwsb",
    "zwsb",
    "gssb",
    "cpsb",
    "hjsb",
    "hbsb",
    "dbsb"
)

/**
 * In scan mode a listed tag is usable while its count is below 3 and there is no subscription, so
 * counts 0 to 2 pass and 3 fails. Otherwise only the trial_tag string is usable, and only while
 * canTryTrial holds.
 */
fun isTagAvailable(tag: String): Boolean {
    if (isScanMode) {
        Logger.e("$tag tried ${AppPrefs.getTryCount(tag)} times")
        return (tag in tryCountTags) && AppPrefs.getTryCount(tag) < 3 && !PaySdk.isSubscribed()
    }
    return tag == trialTag && canTryTrial()
}

/**
 * Stops at the first tag with tries left.
 */
fun hasAnyTryCount(): Boolean {
    tryCountTags.forEach {
        if (isTagAvailable(it)) {
            Logger.e("return has try count")
            return true
        }
    }
    return false
}

/**
 * Only unpaid, unsubscribed Huawei or Xiaomi channel builds with fewer than 2 recorded trials
 * qualify.
 */
fun canTryTrial(): Boolean {
    Logger.e("tried ${AppPrefs.getTrialCount()} times")
    return isHuaweiOrXiaomiChannel && !isPaid && AppPrefs.getTrialCount() < 2 && !PaySdk.isSubscribed()
}

/**
 * Outside scan mode this is always true, and in scan mode it is true only once no tag has tries
 * left.
 */
val isTryAllowed: Boolean
    get() = !isScanMode || !hasAnyTryCount()

/**
 * Indexes 0 to 3 map to the four home tabs, and any other index throws.
 */
fun createHomeFragment(index: Int): BaseFragment {
    return when (index) {
        0 -> OcrFragment()
        1 -> ImageRecogFragment()
        2 -> DocumentFragment()
        3 -> MeFragment()
        else -> throw IllegalArgumentException()
    }
}

fun identityPosition(originPosition: Int): Int {
    return originPosition
}

fun getHomeTabDrawableRes(): Int {
    return R.array.home_tab_drawable
}

fun getHomeTabTextRes(): Int {
    return R.array.home_tab_txt
}

/**
 * Only positions 0 to 3 are valid, and other values throw from the list lookup.
 */
fun getVipIconRes(position: Int): Int {
    return listOf(
        R.drawable.pay_sdk_vip_1,
        R.drawable.pay_sdk_vip_2,
        R.drawable.pay_sdk_vip_3,
        R.drawable.pay_sdk_vip_4
    )[position]
}

fun getVipPrivilegeText(position: Int): String {
    return listOf(
        R.string.vip_privilege_detail1,
        R.string.vip_privilege_detail2,
        R.string.vip_privilege_detail3,
        R.string.vip_privilege_detail4
    ).let {
        AppContextHolder.appContext.resources.getString(it[position])
    }
}

val isPaid: Boolean
    get() = AppPrefs.isVip() || FunReportSdk.b().e()
