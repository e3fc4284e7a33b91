/*
 * Hosts the password login screen: it sets the status bar mode, inflates the layout, makes it the
 * content view and lets PasswordPagePresenter bind the page. The presenter is kept in a field so
 * that it can be unregistered from the event bus when the window detaches.
 */
package io.belvinor.android.podcast.app.account.password.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.binding.ActivityPasswordLoginBinding
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.view.inflater

class LoginWithPasswordActivity : AppCompatActivity() {

    private var presenter: PasswordPagePresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarMode(this, 0)

        val binding = ActivityPasswordLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        presenter = PasswordPagePresenter(binding).apply {
            bindPage()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter?.unregister()
    }
}
