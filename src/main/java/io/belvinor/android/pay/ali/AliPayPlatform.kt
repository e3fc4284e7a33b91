/*
 * Runs an Alipay payment on a new thread and delivers its outcome to a listener through a Handler.
 * pay stores the listener and starts the thread. runPay blocks in payV2 and then posts the result
 * map as a Message. handleMessage maps the status to onSuccess, onCancel or onError and clears the
 * listener. Only one listener is held, so a second pay before the first result arrives replaces
 * the first listener.
 */
package io.belvinor.android.pay.ali

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import androidx.core.app.ComponentActivity
import com.alipay.sdk.app.PayTask
import io.belvinor.android.pay.core.PayListener
import io.belvinor.android.pay.core.PayPlatform
import io.belvinor.android.pay.core.createException

object AliPayPlatform : PayPlatform<AliPayInfo>() {

    /**
     * Tags messages from runPay; any other what is reported as an unknown error.
     */
    private const val MESSAGE_WHAT = 5000

    private var listener: PayListener? = null

    @SuppressLint("HandlerLeak")
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Read once so every branch of this message uses the same listener reference.
            val tempListener = listener
            if (msg.what == MESSAGE_WHAT) {
                // A null or non-map obj gives a null status, which falls to the error branch.
                val (status) = AliPayResult(msg.obj as? Map<String, String>)
                when (status) {
                    "9000" -> tempListener?.onSuccess()
                    "6001" -> tempListener?.onCancel()
                    else -> tempListener?.onError(AliPayPlatform.createException("code:$status,message:${ResultStatus.getMessage(status)}"))
                }
            } else {
                tempListener?.onError(AliPayPlatform.createException("未知错误"))
            }
            // Cleared after every message so one payment's result is delivered only once.
            listener = null
        }
    }

    private fun runPay(activity: ComponentActivity, payInfo: AliPayInfo) {
        val alipay = PayTask(activity)
        // Runs on the thread started by pay, not on the caller's thread.
        val result = alipay.payV2(payInfo.orderInfo, true)

        val msg = Message()
        msg.what = MESSAGE_WHAT
        msg.obj = result
        handler.sendMessage(msg)
    }

    override fun pay(activity: ComponentActivity, payInfo: AliPayInfo, listener: PayListener) {
        this.listener = listener
        val runnable = Runnable { AliPayPlatform.runPay(activity, payInfo) }
        val payThread = Thread(runnable)
        payThread.start()
    }

    /**
     * Always true, so PayManager never reports this platform as not installed.
     */
    override fun isAvailable(context: Context): Boolean = true
}
