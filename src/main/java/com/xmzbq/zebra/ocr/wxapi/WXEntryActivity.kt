/*
 * Receives WeChat SDK callbacks: onCreate hands its intent to the shared API, which dispatches to
 * onReq or onResp, and then the activity closes at once. Only login responses are kept, as the
 * value of WeChatLoginHelper's login result; when that holder is null they are dropped.
 */
package com.xmzbq.zebra.ocr.wxapi

import android.app.Activity
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tools.app.common.WeChatLoginHelper

/** WeChat hands a login's result here. */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatLoginHelper.getWxApi().handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp) WeChatLoginHelper.getLoginResult()?.value = resp
    }
}
