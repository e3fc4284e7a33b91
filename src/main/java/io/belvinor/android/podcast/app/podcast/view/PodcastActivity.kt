/*
 * Hosts the podcast detail screen. It sets the status bar mode, inflates the layout, makes it the
 * content view and hands the binding to PodcastHeaderView, whose register call carries out the
 * remaining setup.
 */
package io.belvinor.android.podcast.app.podcast.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.PodcastBinding
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.view.activity.isGuardActive
import io.belvinor.android.podcast.utils.view.inflater

/**
 * 播客详情页
 * */
class PodcastActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarMode(0)
        PodcastBinding.inflate(inflater)
                .also { setContentView(it.root) }
                .let { PodcastHeaderView(it).register() }
    }

    override fun onBackPressed() {
        // While the guard is active, back presses are swallowed.
        if (!this.isGuardActive()) super.onBackPressed()
    }
}
