/*
 * Sets up the SMS login screen and closes it on logout. Building the object registers it with the
 * event bus, so the owner must call unregister. init gives both input containers the same rounded
 * fill, then starts SmsLoginController. closePage finishes the binding's activity whenever a
 * LogoutEvent is posted.
 */
package io.belvinor.android.podcast.app.account.sms.index.view

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.login.impl.LogoutEvent
import io.belvinor.android.podcast.app.binding.ActivitySmsLoginBinding
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import org.greenrobot.eventbus.Subscribe

class SmsLoginPresenter(private val viewBinding: ActivitySmsLoginBinding) {
    /**
     * This init block runs before the property initializers below it, so registration happens as
     * soon as the object is built.
     */
    init {
        EventBusHelper.register(this)
    }

    fun unregister() {
        EventBusHelper.unregister(this)
    }

    private val phoneNumberParent = viewBinding.vNumber
    private val verifyCodeParent = viewBinding.vVerifyCode
    private val areaCode = viewBinding.tvAreaCode

    fun init() {
        val background = ShapeBackgrounds.roundRectFillColor(R.color.light_grayish_blue_f2)
            .withDefaultCornerRadius()
        background.apply(phoneNumberParent)
        background.apply(verifyCodeParent)

        SmsLoginController().start(viewBinding = viewBinding)
    }

    @Subscribe
    fun closePage(pageEvent: LogoutEvent) {
        viewBinding.getActivity()?.finish()
    }
}
