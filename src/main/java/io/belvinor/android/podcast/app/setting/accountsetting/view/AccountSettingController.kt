/*
 * Connects the account settings screen to its presenter and to the event bus. bind registers this
 * object on the bus and builds the presenter through the factory. resume asks the presenter to
 * load the user, and an AuthCode posted on the bus is passed on to the presenter's bindJike.
 */
package io.belvinor.android.podcast.app.setting.accountsetting.view

import android.content.Context
import io.belvinor.android.podcast.app.account.view.AccountActions
import io.belvinor.android.podcast.app.binding.ActivityAccountSettingBinding
import io.belvinor.android.podcast.app.jkapi.auth.AuthCode
import io.belvinor.android.podcast.app.singleton.eventbus.ContextProvider
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import org.greenrobot.eventbus.Subscribe

class AccountSettingController(private val context: Context) :
  ContextProvider {

  override fun getContext(): Context = context

  private lateinit var presenter: AccountActions

  fun resume() {
    // Throws if bind has not run first, since presenter is lateinit.
    presenter.loadUser()
  }

  fun bind(binding: ActivityAccountSettingBinding) {
    EventBusHelper.register(this)
    presenter = AccountSettingFactory().createPresenter(binding)
  }

  // auth code delivered through the event bus; ignored until the presenter exists
  @Subscribe
  fun onEvent(authCodeEvent: AuthCode) {
    if (::presenter.isInitialized) {
      presenter.bindJike(authCodeEvent.authCode)
    }
  }
}
