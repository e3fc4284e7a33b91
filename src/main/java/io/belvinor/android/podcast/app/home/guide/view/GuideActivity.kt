/*
 * Shows the guide screen. It inflates the layout and passes the binding to a GuideDelegate, which
 * loads the web guide. When destroyed, it reports a quit event through the same delegate. Back
 * presses are swallowed, and the transition animation on pause is turned off.
 */
package io.belvinor.android.podcast.app.home.guide.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.GuideActivityBinding
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode

class GuideActivity : AppCompatActivity() {
    private val delegate: GuideDelegate = GuideDelegate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarMode(0)

        val binding = GuideActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        delegate.bind(binding)
    }

    override fun onDestroy() {
        super.onDestroy()
        delegate.trackQuit(this)
    }

    override fun onBackPressed() {
        /* 禁用返回键 */
    }

    override fun onPause() {
        overridePendingTransition(0, 0)
        super.onPause()
    }
}
