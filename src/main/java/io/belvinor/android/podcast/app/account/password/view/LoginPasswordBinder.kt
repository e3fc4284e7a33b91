/*
 * Wires the password login screen: it builds a router over the view binding, gives it to a
 * PasswordLoginPresenter, paints the container background and forwards taps on the close icon and
 * login button. createPresenter is the entry point, and it finishes all of this setup before
 * returning the presenter.
 */
package io.belvinor.android.podcast.app.account.password.view

import android.annotation.SuppressLint
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.login.password.contract.PasswordLogin
import io.belvinor.android.podcast.app.login.password.presenter.PasswordLoginPresenter
import io.belvinor.android.podcast.app.binding.ActivityPasswordLoginBinding
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.view.stripe.StripeDrawable

class LoginPasswordBinder(private val binding: ActivityPasswordLoginBinding) {

    private fun ActivityPasswordLoginBinding.applyBackground() {
        container.background = StripeDrawable().also { d ->
            d.colors = StripeDrawable.lightColors
        }
    }

    /**
     * Each call makes a new router and presenter and subscribes another pair of click listeners,
     * so calling it twice on one binding doubles the handlers.
     */
    fun createPresenter(): PasswordLogin {
        val router = LoginPasswordRouter(binding)
        return PasswordLoginPresenter(router).also {
            binding.applyBackground()
            bindListeners(binding, it)
        }
    }

    @SuppressLint("CheckResult")
    fun bindListeners(binding: ActivityPasswordLoginBinding, presenter: PasswordLogin) {
        binding.run {
            closeImage.clicks().subscribe {
                binding.getActivity()?.finish()
            }
            loginButton.clicks().subscribe {
                // Both fields are read when the button is tapped, so the presenter gets whatever
                // is typed at that moment; empty fields arrive as empty strings.
                presenter.login(
                    usernameInput.text.toString(),
                    passwordInput.text.toString()
                )
            }
        }
    }
}
