/*
 * Initializes the shared WeChat API, passes the launching intent to WxEventDispatcher for routing
 * to listeners, then finishes immediately with transitions disabled.
 */
package io.belvinor.android.sso.base.wx

import android.app.Activity
import android.os.Bundle

class WXEntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        WxApiHolder.init(this)
        WxApiHolder.wxApi.handleIntent(intent, WxEventDispatcher)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        overridePendingTransition(0, 0)
    }
}
