/*
 * Hosts the daily recommendation screen: it sets the status bar mode, inflates and shows the
 * layout, then hands the binding to a fresh presenter, which wires up the play bar and the list.
 */
package io.belvinor.android.podcast.app.daily.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.DailyRecommendBinding
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.view.inflater

class DailyRecommendActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarMode(this, 0)

        val binding = DailyRecommendBinding.inflate(inflater)
        setContentView(binding.root)
        DailyRecommendPresenter().bind(binding)
    }
}
