package io.belvinor.android.webview.hybrid.method

import androidx.annotation.Keep

/**
 * 客户端与 JS 交互的 action 对象。
 *
 * @param type 指定处理 [HybridAction] 的 [HybridMethod]
 *
 * @param payload 向 JS 传递的值
 *
 */
@Keep
class HybridAction(
    var type: String,
    var payload: Any
) {

    var callback: HybridCallback? = null
    var meta: Any? = null
    var error: Boolean? = null

    companion object {

        /**
         * The callback gets only a context and its actionType stays null, so hasCallback() returns
         * false until an actionType is set.
         */
        fun create(type: String, payload: Any, context: Any): HybridAction {
            return HybridAction(type, payload).apply {
                callback = HybridCallback.create(context)
            }
        }
    }

    fun callbackType(): String? {
        return callback?.actionType
    }

    fun callbackContext(): Any? {
        return callback?.context
    }

    fun hasCallback(): Boolean {
        return callback?.isValid() == true
    }
}
