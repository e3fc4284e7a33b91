package io.belvinor.android.webview.hybrid.method

import android.content.Context
import io.belvinor.android.webview.hybrid.scheme.ui.WebUiHost

/**
 * [HybridMethod] 的宿主。
 */
interface HybridHost {

    fun getContext(): Context

    /**
     * 向前端发送 action
     */
    fun sendAction(action: HybridAction)

    /**
     * 获取 webview 所在的 ui host
     */
    fun getWebUiHost(): WebUiHost? = null
}
