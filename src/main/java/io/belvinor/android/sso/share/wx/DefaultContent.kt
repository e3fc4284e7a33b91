package io.belvinor.android.sso.share.wx

/**
 * Shared singleton instance of [WxBaseShare].
 */
object DefaultContent : WxBaseShare(1)
