/*
 * Wraps the WeChat Open SDK for login. One IWXAPI is built lazily and registered with the app id,
 * and startWeChatLogin sends an auth request. Each login attempt gets a new LiveData, which
 * getLoginResult exposes for the result.
 */
package com.tools.app.common

import androidx.lifecycle.MutableLiveData
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tools.app.App
import com.tools.app.AppContextHolder
import com.tools.app.base.AppPrefs
import com.tools.app.utils.Logger
import com.xmzbq.zebra.ocr.R

object WeChatLoginHelper {
    private var wxApi: IWXAPI? = null
    private var loginResultLiveData: MutableLiveData<SendAuth.Resp>? = null

    /**
     * The LiveData is replaced before sending, so observers of an earlier attempt's LiveData will
     * not see this response. When WeChat is missing, the method returns false without sending.
     */
    fun startWeChatLogin(): Boolean {
        if (!isWeChatInstalled()) {
            ToastUtil.show(R.string.please_install_wechat_first)
            return false
        }
        loginResultLiveData = MutableLiveData()
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "wx_scanner"
        }
        getWxApi().sendReq(req)
        return true
    }

    fun isWeChatInstalled(): Boolean {
        return getWxApi().isWXAppInstalled
    }

    /**
     * The API is created on first use and reused afterwards, so registerApp runs only at creation.
     */
    fun getWxApi(): IWXAPI {
        if (wxApi == null) {
            val appId = AppContextHolder.appContext.getString(R.string.wx_login_appid)
            wxApi = WXAPIFactory.createWXAPI(App.instance, appId, true).also {
                it.registerApp(appId)
            }
        }
        return wxApi!!
    }

    /**
     * Returns false only when both avatar and name are null or empty.
     */
    fun hasUserInfo(): Boolean {
        Logger.e("avatar:" + AppPrefs.getAvatar())
        Logger.e("wxName:" + AppPrefs.getWxName())
        return !(AppPrefs.getAvatar().isNullOrEmpty() && AppPrefs.getWxName().isNullOrEmpty())
    }

    fun getLoginResult(): MutableLiveData<SendAuth.Resp>? = loginResultLiveData
}
