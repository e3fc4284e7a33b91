/*
 * Single-method contract that registers something with a given HybridBridge.
 */
package io.belvinor.android.podcast.sso.share.data.contract

import io.belvinor.android.webview.hybrid.HybridBridge

interface HybridRegistrar {

  fun register(hybridBridge: HybridBridge)
}
