/*
 * Shows the purchased-content screen. After the base onCreate it sets the status bar mode,
 * inflates PayListBinding as the content view and hands the binding to a new
 * PurchasedListPresenter to wire up.
 */
package io.belvinor.android.podcast.app.pay.purchased.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.PayListBinding
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.view.getInflater

class PurchasedListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarMode(0)
        val binding = PayListBinding.inflate(getInflater())
        setContentView(binding.root)
        PurchasedListPresenter().bind(binding)
    }
}
