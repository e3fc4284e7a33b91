/*
 * Fans WeChat SDK request and response callbacks out to registered listener sets; WechatOAuth
 * registers a response listener per login and removes it once it dispatches. Sets ignore duplicate
 * registrations.
 */
package io.belvinor.android.sso.base.wx

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

object WxEventDispatcher : IWXAPIEventHandler {

    private val reqListeners = mutableSetOf<WxReqListener>()
    private val respListeners = mutableSetOf<WxRespListener>()

    fun isRespListenerRegistered(handler: WxRespListener): Boolean {
        return handler in respListeners
    }

    fun addReqListener(handler: WxReqListener) {
        reqListeners.add(handler)
    }

    fun addRespListener(handler: WxRespListener) {
        respListeners.add(handler)
    }

    fun removeRespListener(handler: WxRespListener) {
        respListeners.remove(handler)
    }

    override fun onReq(req: BaseReq) {
        reqListeners.forEach { it.onRequest(req) }
    }

    override fun onResp(resp: BaseResp) {
        // Iterates over a copy so a listener may remove itself during the callback, as WechatOAuth
        // does, without a concurrent modification error.
        respListeners.toList().forEach { it.onResult(resp) }
    }

    interface WxReqListener {
        fun onRequest(req: BaseReq)
    }

    interface WxRespListener {
        fun onResult(resp: BaseResp)
    }
}
