/*
 * Hosts the SMS login screen. It sets the status bar mode, inflates the layout and pads its root
 * below the status bar, then hands the binding to SmsLoginPresenter. The presenter registers on
 * the event bus when it is built and is unregistered in onDestroy.
 */
package io.belvinor.android.podcast.app.account.sms.index.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.ActivitySmsLoginBinding
import io.belvinor.android.podcast.utils.immersive.setPaddingToStatusBar
import io.belvinor.android.podcast.utils.immersive.setStatusBarMode

class SmsLoginActivity : AppCompatActivity() {
    private var presenter: SmsLoginPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarMode(this, 0)
        val binding = ActivitySmsLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layRoot.setPaddingToStatusBar()
        presenter = SmsLoginPresenter(binding)
            .apply { init() }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.unregister()
    }
}
