/*
 * Hosts the pay-podcast screen. onCreate inflates the layout binding, sets its root as the content
 * view and hands the same binding to PayPodcastPresenter. Back presses reach the default handling
 * only while isGuardActive() returns false.
 */
package io.belvinor.android.podcast.app.podcast.pay.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.ActivityPayPodcastBinding
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.view.activity.isGuardActive
import io.belvinor.android.podcast.utils.view.getInflater

class PayPodActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarMode(this, 1)

        val binding = ActivityPayPodcastBinding.inflate(getInflater())
        setContentView(binding.root)
        PayPodcastPresenter(binding).bindPresenter()
    }

    /**
     * A press made while the guard is active is dropped, not replayed later.
     */
    override fun onBackPressed() {
        if (!isGuardActive()) {
            super.onBackPressed()
        }
    }
}
