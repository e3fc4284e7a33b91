/*
 * Starts a WeChat payment by sending a PayReq built from WechatPayInfo, and keeps one listener for
 * its outcome. handleResult, called from WXPayActivity, reports the result, sets responded and
 * clears the listener. The object also observes the calling activity: on ON_RESUME with no
 * response yet, it reports a cancel. A new pay is rejected while a listener is still stored.
 */
package io.belvinor.android.pay.wechat

import android.content.Context
import androidx.core.app.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import io.belvinor.android.pay.core.PayListener
import io.belvinor.android.pay.core.PayPlatform
import io.belvinor.android.pay.core.createException

object WechatPay : PayPlatform<WechatPayInfo>(), LifecycleObserver {

    private var listener: PayListener? = null

    private var responded: Boolean = false

    override fun isAvailable(context: Context): Boolean {
        WxApiHolder.init(context)
        with(WxApiHolder.wxApi) {
            // Requires WeChat to be installed and its supported API level to be at or above the
            // fixed threshold.
            return isWXAppInstalled && wxAppSupportAPI >= 570425345
        }

    }

    fun handleResult(errCode: Int, errStr: String?) {
        when (errCode) {
            BaseResp.ErrCode.ERR_USER_CANCEL -> listener?.onCancel()
            BaseResp.ErrCode.ERR_OK -> listener?.onSuccess()
            else -> listener?.onError(createException("code:$errCode,message:$errStr"))
        }
        // Stops the next onResume from also reporting a cancel.
        responded = true
        listener = null
    }

    override fun pay(activity: ComponentActivity, payInfo: WechatPayInfo, listener: PayListener) {
        WxApiHolder.init(activity)

        responded = false
        // If the activity is already resumed, ON_RESUME is dispatched at once, before the new
        // listener is stored, so that dispatch cannot cancel this payment.
        activity.lifecycle.addObserver(this)
        if (this.listener != null) {
            listener.onError(createException("流程有误"))
            return
        }
        this.listener = listener

        // 微信支付。
        val req = PayReq()
        req.appId = payInfo.appid
        req.partnerId = payInfo.partnerid
        req.prepayId = payInfo.prepayid
        req.packageValue = payInfo.`package`
        req.nonceStr = payInfo.noncestr
        req.timeStamp = payInfo.timestamp
        req.sign = payInfo.sign
        // The outcome comes later, through handleResult or through onResume.
        WxApiHolder.wxApi.sendReq(req)
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Treats a return to the activity without a response as a user cancel.
        if (!responded) {
            listener?.onCancel()
            listener = null
        }
    }


}
