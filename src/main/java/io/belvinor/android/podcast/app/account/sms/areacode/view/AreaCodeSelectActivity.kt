/*
 * Starts the area code selection screen: it sets the status bar mode, inflates the layout, makes
 * it the content view and hands the binding to a new AreaCodeBinder for the rest of the wiring.
 */
package io.belvinor.android.podcast.app.account.sms.areacode.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.ActivityAreaCodeSelectBinding
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.view.inflater

/**
 * 选择区号
 */
class AreaCodeSelectActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarMode(this, 0)

        val binding = ActivityAreaCodeSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AreaCodeBinder().bind(binding)
    }
}
