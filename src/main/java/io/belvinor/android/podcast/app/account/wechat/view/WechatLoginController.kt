/*
 * Connects the login screen to the event bus. On creation it registers itself and builds the
 * presenter through WechatLoginBinder, and it stays registered until unbind is called. A
 * LogoutEvent finishes the hosting activity, and a LoginEvent finishes the login through the
 * presenter. As a ContextProvider it supplies the binding's context.
 */
package io.belvinor.android.podcast.app.account.wechat.view

import android.content.Context
import io.belvinor.android.podcast.app.login.phone.sms.contract.event.LoginEvent
import io.belvinor.android.podcast.app.login.contract.WechatBindNavigator
import io.belvinor.android.podcast.app.login.impl.LogoutEvent
import io.belvinor.android.podcast.app.binding.ActivityWechatLoginBinding
import io.belvinor.android.podcast.app.singleton.eventbus.ContextProvider
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.utils.rxbinding.activity
import io.belvinor.android.podcast.utils.rxbinding.context
import org.greenrobot.eventbus.Subscribe

class WechatLoginController(
    private val binding: ActivityWechatLoginBinding
) : ContextProvider {

    private var presenterHandle: WechatBindNavigator? = null

    init {
        EventBusHelper.register(this)
        presenterHandle = WechatLoginBinder(binding).createPresenter()
    }

    override fun getContext(): Context = binding.context

    fun unbind() {
        EventBusHelper.unregister(this)
    }

    @Subscribe
    fun closePage(pageEvent: LogoutEvent) {
        // Does nothing if the binding no longer resolves to an activity.
        binding.activity?.finish()
    }

    /**
     * A login event finishes the login through the presenter.
     */
    @Subscribe
    fun onEvent(event: LoginEvent) {
        presenterHandle?.finishLogin()
    }
}
