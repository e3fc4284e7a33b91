/*
 * Ties the password page to the event bus: it registers itself on construction, builds the login
 * wiring through LoginPasswordBinder, and finishes the hosting activity when a LogoutEvent
 * arrives. Events keep arriving until unregister is called.
 */
package io.belvinor.android.podcast.app.account.password.view

import io.belvinor.android.podcast.app.login.impl.LogoutEvent
import io.belvinor.android.podcast.app.binding.ActivityPasswordLoginBinding
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import org.greenrobot.eventbus.Subscribe

class PasswordPagePresenter(private val binding: ActivityPasswordLoginBinding) {
    init {
        EventBusHelper.register(this)
    }

    fun unregister() {
        EventBusHelper.unregister(this)
    }

    fun bindPage() {
        LoginPasswordBinder(binding).createPresenter()
    }

    @Subscribe
    fun closePage(pageEvent: LogoutEvent) {
        binding.getActivity()?.finish()
    }
}
