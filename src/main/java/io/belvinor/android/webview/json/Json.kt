/*
 * Extension shortcut that serializes any non-null receiver through GsonUtils.toJson.
 */
package io.belvinor.android.webview.json

fun Any.toJson() = GsonUtils.toJson(this)
