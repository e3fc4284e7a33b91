/*
 * Hosts the agreement dialog: on creation it sets the status bar mode and hands its launch intent
 * to AgreementIntentHandler.
 */
package io.belvinor.android.podcast.app.agreement.view

import android.app.Activity
import android.os.Bundle
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode

class AgreementActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarMode(0)
        AgreementIntentHandler().showFromIntent(this, intent)
    }
}
