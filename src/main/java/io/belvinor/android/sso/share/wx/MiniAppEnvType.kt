/*
 * Names the three mini-program environments that WxMiniAppShare maps to SDK constants.
 */
package io.belvinor.android.sso.share.wx

enum class MiniAppEnvType {
    RELEASE, TEST, PREVIEW
}
