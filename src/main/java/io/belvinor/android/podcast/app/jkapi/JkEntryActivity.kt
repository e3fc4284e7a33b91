package io.belvinor.android.podcast.app.jkapi

import android.app.Activity
import android.os.Bundle

/**
 * Invisible pass-through screen (declared as the package's jkapi.JkEntryActivity) that hands the
 * Jike app's reply to the Jike API with JkAuthManager as its handler, then closes.
 */
class JkEntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        JkAuthManager.instance.handleIntent(intent)
        finish()
    }
}
