/*
 * Holds page-style options as strings and exposes them as typed values. Flags are read with
 * Kotlin's toBoolean, which is true only for "true" in any letter case. Any other value counts as
 * false: for example, displayHeader "1" hides the header. Colours stay null until given, and are
 * then parsed with Color.parseColor.
 */
package io.belvinor.android.webview.hybrid.scheme.ui

import android.graphics.Color
import androidx.annotation.Keep

/**
 * Web 页面样式控制参数
 */
@Keep
class WebUiParam {

    /**
     * These are the fallbacks returned when no header colour is set, and the has-custom checks
     * compare against them.
     */
    private val defaultForegroundColor = Color.parseColor("#404040")
    private val defaultBackgroundColor = Color.parseColor("#ffffff")

    /**
     * 头部文字，图标颜色
     */
    protected var headerForegroundColor: String? = null

    /**
     * 头部背景颜色
     */
    protected var headerBackgroundColor: String? = null

    /**
     * 是否展示头部
     */
    protected var displayHeader: String = "true"

    /**
     * 是否展示底部
     */
    protected var displayFooter: String = "true"

    /**
     * 是否展示右上角分享按钮
     */
    protected var displayHeaderShareIcon: String = "true"

    /**
     * 是否禁用长按
     */
    protected var disableLongPress: String = "false"

    /**
     * 是否展示阴影
     */
    protected var displayShadow: String = "true"

    /**
     * 是否禁用侧滑返回手势
     */
    protected var disablePanBack: String = "false"

    fun displayHeader(): Boolean {
        return displayHeader.toBoolean()
    }

    fun displayFooter(): Boolean {
        return displayFooter.toBoolean()
    }

    fun headerForegroundColor(): Int {
        val value = headerForegroundColor
        return if (value == null) {
            defaultForegroundColor
        } else {
            Color.parseColor(value)
        }
    }

    /**
     * A colour given explicitly as "#404040" equals the default, so it reports no customization.
     * An unparseable string makes Color.parseColor throw IllegalArgumentException here.
     */
    fun hasCustomHeaderForegroundColor(): Boolean {
        return headerForegroundColor() != defaultForegroundColor
    }

    fun headerBackgroundColor(): Int {
        val value = headerBackgroundColor
        return if (value == null) {
            defaultBackgroundColor
        } else {
            Color.parseColor(value)
        }
    }

    fun hasCustomHeaderBackgroundColor(): Boolean {
        return headerBackgroundColor() != defaultBackgroundColor
    }

    fun displayHeaderShareIcon(): Boolean {
        return displayHeaderShareIcon.toBoolean()
    }

    fun disableLongPress(): Boolean {
        return disableLongPress.toBoolean()
    }

    fun displayShadow(): Boolean {
        return displayShadow.toBoolean()
    }

    fun disablePanBack(): Boolean {
        return disablePanBack.toBoolean()
    }
}
