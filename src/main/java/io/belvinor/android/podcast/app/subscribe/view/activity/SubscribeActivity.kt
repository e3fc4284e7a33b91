/*
 * Activity hosting the subscribe screen. It inflates a fragment container and hands it to
 * SubscribeController. Back presses and new intents are then routed through that controller.
 */
package io.belvinor.android.podcast.app.subscribe.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.FragmentContainerBinding
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.view.inflater

class SubscribeActivity : AppCompatActivity() {

    private val controller = SubscribeController()

    override fun onBackPressed() {
        // When the controller reports the back press as handled, the default handling is skipped
        // and the activity stays open.
        if (!controller.hasBackHandled()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarMode(0)
        FragmentContainerBinding.inflate(inflater).let {
            setContentView(it.root)
            controller.bindFragment(it)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored.
        intent?.let(controller::handleIntent)
    }
}
