/*
 * Tests WeChatLoginHelper under Robolectric without WeChat installed: a login attempt fails, shows
 * a toast asking to install it and leaves no login result; hasUserInfo turns true once a wx_name
 * is stored.
 */
package com.tools.app.common

import com.xmzbq.zebra.ocr.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WeChatLoginHelperTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun withoutWeChatLoginAsksToInstallIt() {
        // With no WeChat app present, startWeChatLogin returns false before any login result is
        // created.
        assertFalse(WeChatLoginHelper.startWeChatLogin())
        assertEquals(app.getString(R.string.please_install_wechat_first), ShadowToast.getTextOfLatestToast())
        assertNull(WeChatLoginHelper.getLoginResult())
    }

    @Test
    fun hasUserInfoNeedsAvatarOrName() {
        assertFalse(WeChatLoginHelper.hasUserInfo())
        app.getSharedPreferences("app_prefs", 0).edit().putString("wx_name", "Li").commit()
        assertTrue(WeChatLoginHelper.hasUserInfo())
    }
}
