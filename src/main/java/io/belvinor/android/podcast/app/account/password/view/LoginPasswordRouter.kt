/*
 * Serves as the view for the password presenter: it exposes the binding's context, read once at
 * construction, and on dismiss has HomeLauncher schedule a launch from the hosting activity, doing
 * nothing when no activity is found.
 */
package io.belvinor.android.podcast.app.account.password.view

import android.content.Context
import io.belvinor.android.podcast.app.launch.HomeLauncher
import io.belvinor.android.podcast.app.login.password.contract.PasswordLoginView
import io.belvinor.android.podcast.app.binding.ActivityPasswordLoginBinding
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext

class LoginPasswordRouter(private val binding: ActivityPasswordLoginBinding) : PasswordLoginView {

    override val context: Context = binding.getContext()

    override fun dismiss() {
        binding.getActivity()?.let { activity ->
            HomeLauncher.scheduleLaunch(activity)
        }
    }
}
