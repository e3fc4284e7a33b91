/*
 * Runs WeChat OAuth login: login stores the listener, registers a response forwarder with
 * WxEventDispatcher and sends a SendAuth request. The response arrives through WXEntryActivity,
 * and the forwarder maps it to success with the code, to cancel, or to an error. If the caller
 * activity resumes while the forwarder is still registered, the login is treated as cancelled.
 * Either path goes through dispatch, which notifies the listener once and clears the state.
 */
package io.belvinor.android.sso.login.wx

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import io.belvinor.android.sso.base.wx.WxApiHolder
import io.belvinor.android.sso.base.wx.WxEventDispatcher
import io.belvinor.android.sso.login.core.LoginListener
import io.belvinor.android.sso.login.core.LoginPlatform
import io.belvinor.android.sso.login.core.stateError

/**
 * Start with this object `login` to launch WeChat and get back with
 * an OAuth result.
 */
object WechatOAuth : LoginPlatform<WechatOAuthResult>(), LifecycleObserver {

    /**
     * Only one login is tracked; a second login call replaces this listener.
     */
    private var pendingListener: LoginListener<WechatOAuthResult>? = null

    override fun isAvailable(context: Context): Boolean {
        WxApiHolder.init(context)
        return WxApiHolder.wxApi.isWXAppInstalled
    }

    override fun login(activity: ComponentActivity, listener: LoginListener<WechatOAuthResult>) {
        WxApiHolder.init(activity)
        activity.lifecycle.addObserver(this)
        pendingListener = listener

        WxEventDispatcher.addRespListener(respForwarder)

        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "belvinor.session"
        WxApiHolder.wxApi.sendReq(req)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // A registered forwarder means no response has been dispatched yet, so returning to the
        // activity is taken as cancellation.
        if (!WxEventDispatcher.isRespListenerRegistered(respForwarder)) return

        // No respond back, check if it is canceled
        dispatch { it.onCancel() }
    }

    private fun dispatch(block: (LoginListener<WechatOAuthResult>) -> Unit) {
        pendingListener.let {
            if (it != null) {
                block(it)
            }
        }
        // Clearing the listener and forwarder turns later responses or resumes into no-ops.
        pendingListener = null
        WxEventDispatcher.removeRespListener(respForwarder)
    }

    private val respForwarder = object : WxEventDispatcher.WxRespListener {
        override fun onResult(resp: BaseResp) {
            dispatch {
                when (resp) {
                    is SendAuth.Resp -> {
                        when (resp.errCode) {
                            // Success carries only the auth code; ERR_USER_CANCEL and
                            // ERR_AUTH_DENIED both map to onCancel, and other codes to an error
                            // built from errStr.
                            BaseResp.ErrCode.ERR_OK -> it.onSuccess(
                                WechatOAuthResult(
                                    resp.code
                                )
                            )
                            BaseResp.ErrCode.ERR_USER_CANCEL,
                            BaseResp.ErrCode.ERR_AUTH_DENIED -> it.onCancel()
                            else -> it.onError(stateError(resp.errStr))
                        }
                    }
                    else -> it.onError(stateError("数据错误"))
                }
            }
        }
    }
}
