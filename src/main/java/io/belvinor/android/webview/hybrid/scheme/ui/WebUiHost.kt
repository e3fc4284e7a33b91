package io.belvinor.android.webview.hybrid.scheme.ui

import androidx.annotation.ColorInt
import io.belvinor.android.webview.hybrid.listener.WebPageListener

/**
 * Extends WebPageListener so the UI host also receives page events. Only the header and footer
 * visibility setters are required; the other setters default to no-ops, so a host may ignore them.
 */
interface WebUiHost : WebPageListener {

    /**
     * @param visibility View.VISIBLE or View.GONE
     */
    fun setHeaderVisibility(visibility: Int)

    /**
     * 设置 Header 前景颜色
     */
    fun setHeaderForegroundColor(@ColorInt color: Int) {}

    /**
     * 设置 Header 背景颜色
     */
    fun setHeaderBackgroundColor(@ColorInt color: Int) {}

    /**
     * @param visibility View.VISIBLE or View.GONE
     */
    fun setFooterVisibility(visibility: Int)

    /** The page asked to be closed. */
    fun onBack()

    /** duration is 1 for a long toast and 0 for a short one. */
    fun showToast(message: String, duration: Int)

    /**
     * 设置 WebView 长按功能是否可用
     */
    fun setLongPressEnabled(enabled: Boolean) {}

    /**
     * 设置是否可以通过侧滑返回页面
     */
    fun setPanBackDisabled(disabled: Boolean) {}

    /**
     * 设置分享按钮是否可见
     */
    fun setHeaderShareIconVisible(visible: Boolean) {}

    /**
     * 设置阴影是否可见
     */
    fun setShadowVisible(visible: Boolean) {}
}
