/*
 * Robolectric tests of the common gate helpers: trial counting and its FlowBus event, the VIP
 * check, lookups by scan-type code, VIP privilege lists, tab fragments and the placement of a
 * floating view.
 */
package com.tools.app.common

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tools.app.base.AppPrefs
import com.tools.app.flowbus.FlowBus
import com.xmzbq.zebra.ocr.R
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.first
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class FeatureGateTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun addTryCountPostsFlowEventWhenNoTrialIsLeft() = runBlocking {
        // Started undispatched so that it subscribes before addTryCount posts; FlowBus has no
        // replay, so a later subscriber would miss FlowEvent.
        val received = async(start = CoroutineStart.UNDISPATCHED) { FlowBus.events.first() }
        addTryCount(trialTag)
        assertEquals(1, AppPrefs.getTrialCount())
        assertEquals(FlowEvent, withTimeout(1000) { received.await() })
        // Once the trial count has risen from 0 to 1, trialTag is no longer available.
        assertFalse(isTagAvailable(trialTag))
    }

    @Test
    fun isPaidFollowsVipAndAdsStayOn() {
        // Prefs start empty in each test, so vip reads false until it is written straight into
        // app_prefs; the ad check stays true even for a VIP.
        assertFalse(isPaid)
        app.getSharedPreferences("app_prefs", 0).edit().putBoolean("vip", true).commit()
        assertTrue(isPaid)
        assertTrue(shouldShowAd())
    }

    @Test
    fun typeLookups() {
        assertEquals(app.getString(R.string.idcard_recog_camera_tips), getCameraTips(app, "sfzsb"))
        assertEquals("", getCameraTips(app, "wz"))
        assertEquals("guide_count", getGuideKey("SCAN_COUNT"))
        assertEquals("guide_excel", getGuideKey(docConvertTag))
        assertEquals("", getGuideKey("sfzsb"))
        // The three type arrays differ: pdf is supported but not enabled, and dcwj is enabled but
        // not configured.
        assertTrue(isSupportedType("pdf") && isEnabledType("dcwj") && isConfiguredType("tysb"))
        assertFalse(isEnabledType("pdf") || isConfiguredType("dcwj") || isSupportedType("xyz"))
        assertTrue(app.isInTab2Config("zwsb"))
        assertFalse(app.isInTab2Config("wz"))
    }

    @Test
    fun vipPrivileges() {
        // Positions 0 to 3 map to the numbered resources 1 to 4; position 4 throws in all three
        // lookups.
        assertEquals(R.drawable.pay_sdk_vip_1, getVipIconRes(0))
        assertEquals(R.drawable.pay_sdk_vip_4, getVipIconRes(3))
        assertEquals(app.getString(R.string.vip_privilege_detail1), getVipPrivilegeText(0))
        assertEquals(app.getString(R.string.vip_privilege_detail4), getVipPrivilegeText(3))
        assertThrows(IndexOutOfBoundsException::class.java) { getVipIconRes(4) }
        assertThrows(IndexOutOfBoundsException::class.java) { getVipPrivilegeText(4) }
        assertThrows(IllegalArgumentException::class.java) { createHomeFragment(4) }
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp-mdpi")
    fun floatingViewIsClampedRightAndLiftedBelowTheMiddle() {
        // At w400dp mdpi one dp is one pixel, so the screen is 400 by 800 px. At (300, 500) the
        // left margin is cut to 400 − 148 = 252, and because y lies below the middle the top
        // becomes 500 − 238 = 262; at (100, 300) both margins stay as given.
        val container = LayoutInflater.from(app).inflate(R.layout.floating, null) as FrameLayout
        val params = { container.findViewById<android.view.View>(R.id.floating).layoutParams as FrameLayout.LayoutParams }
        positionFloatingView(container, intArrayOf(300, 500))
        assertEquals(400 - 148, params().leftMargin)
        assertEquals(500 - 138 - 100, params().topMargin)
        positionFloatingView(container, intArrayOf(100, 300))
        assertEquals(100, params().leftMargin)
        assertEquals(300, params().topMargin)
    }
}
