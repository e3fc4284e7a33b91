/*
 * Receives intents and passes them to the shared IWXAPI, with itself as the event handler. Pay
 * responses go to WechatPay.handleResult, and the activity then finishes. Transitions are disabled
 * on entry and exit.
 */
package io.belvinor.android.pay.wechat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXPayActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 关闭动画
        overridePendingTransition(0, 0)
        // wxApi is lateinit, so init must run before handleIntent or the access throws.
        WxApiHolder.init(this)
        WxApiHolder.wxApi.handleIntent(intent, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 关闭动画
        overridePendingTransition(0, 0)
    }

    override fun onResp(resp: BaseResp?) {
        // Only pay responses are handled; any other response leaves the activity open.
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WechatPay.handleResult(resp.errCode, resp.errStr)
            finish()
        }
    }

    override fun onReq(req: BaseReq?) {
        // 支付没有该流程
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Updates getIntent so it returns the latest intent; wxApi is already set by onCreate.
        setIntent(intent)
        WxApiHolder.wxApi.handleIntent(intent, this)
    }
}
