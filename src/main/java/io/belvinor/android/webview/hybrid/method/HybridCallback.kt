/*
 * Holds the callback event type chosen by the front end and an arbitrary context; create leaves
 * actionType null, so isValid stays false until it is set.
 */
package io.belvinor.android.webview.hybrid.method

import androidx.annotation.Keep

/**
 * 回调对象。回调事件也需要一个类型，这个类型是前端指定的前端回调事件类型。
 */
@Keep
class HybridCallback {

    var actionType: String? = null
    var context: Any? = null

    companion object {
        /**
         * @param context 上下文，是回调的一部分
         */
        fun create(context: Any?): HybridCallback {
            val callback = HybridCallback()
            callback.context = context
            return callback
        }
    }

    fun isValid(): Boolean {
        return actionType != null
    }
}
