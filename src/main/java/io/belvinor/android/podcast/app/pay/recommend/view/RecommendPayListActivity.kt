/*
 * Hosts the paid recommendation list screen. It sets the status bar mode, inflates and shows the
 * layout, and passes the binding to RecommendPayListController, which wires up the title, the back
 * button and the list.
 */
package io.belvinor.android.podcast.app.pay.recommend.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.PayListBinding
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.view.inflater

class RecommendPayListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarMode(this, 0)
        val binding = PayListBinding.inflate(inflater)
        setContentView(binding.root)
        RecommendPayListController().bind(binding)
    }
}
