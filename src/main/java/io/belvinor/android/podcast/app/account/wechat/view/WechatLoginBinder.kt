/*
 * Wires the WeChat login screen's views to a WechatLoginPresenter. createPresenter styles the
 * WeChat button, builds the agreement line with two clickable links, creates the presenter over a
 * WechatLoginView and then subscribes the clicks and lifecycle events that drive it. Both login
 * buttons pass through a checker that lets a click through only when the agreement checkbox is
 * ticked; otherwise it shows a tip toast. A separate click area toggles the checkbox. On resume, a
 * logged-in user who needs no agreement has the login finished through the presenter.
 */
package io.belvinor.android.podcast.app.account.wechat.view

import android.annotation.SuppressLint
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import network.service.ServiceLocator
import router.startRouter
import io.belvinor.android.podcast.app.agreement.state.AgreementState
import io.belvinor.android.podcast.app.login.contract.WechatBindNavigator
import io.belvinor.android.podcast.app.login.wechat.presenter.WechatLoginPresenter
import io.belvinor.android.podcast.app.binding.ActivityWechatLoginBinding
import io.belvinor.android.podcast.app.singleton.cosmos.webUrl
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.belvinor.android.podcast.utils.rxbinding.activity
import io.belvinor.android.podcast.utils.view.activity.ActivityLifecycleEvent
import io.belvinor.android.podcast.utils.view.activity.lifecycleEvents
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds.roundRectFillColor
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.podcast.utils.view.stripe.StripeDrawable
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.sdk.ktx.content.getColorCompat
import io.belvinor.android.widget.slicetext.builder.buildSlices as setSlices

class WechatLoginBinder(private val binding: ActivityWechatLoginBinding) {

    private val wechatButton: TextView = binding.wechatLoginButton
    private val smsLoginButton: TextView = binding.smsLoginButton
    private val cbAgreement: CheckBox = binding.agreementCheckBox
    /**
     * Separate view whose clicks toggle the agreement checkbox.
     */
    private val checkboxClickArea: View = binding.clickArea

    /**
     * Styling and the agreement text are set before the presenter is created and bound. Each call
     * subscribes another set of click listeners, so it should run once per binding.
     */
    fun createPresenter(): WechatBindNavigator {
        tintWechatButton()
        binding.setupAgreement()
        return WechatLoginPresenter(WechatLoginView(binding)).also { bindPresenter(it) }
    }

    private fun ActivityWechatLoginBinding.setupAgreement() {
        content.background = StripeDrawable().apply {
            colors = StripeDrawable.lightColors
        }

        // Plain slices use color1 and the two clickable slices use color2. Each link opens its
        // page through the router, wrapped by webUrl.
        agreementText.setSlices {
            val color1 = context.getColorCompat(R.color.c_very_dark_grayish_blue_ar30)
            val color2 = context.getColorCompat(R.color.c_very_dark_grayish_blue_ar60)

            addColoredText("我已阅读并同意", color1)
            addClickableText("《用户协议》", color2) {
                startRouter(context, webUrl("https://www.sample-podcast.example/agreement"))
            }
            addColoredText("和", color1)
            addClickableText("《隐私政策》", color2) {
                startRouter(context, webUrl("https://www.sample-podcast.example/privacy"))
            }
        }
    }

    private fun tintWechatButton() {
        withDefaultCornerRadius(
            roundRectFillColor(R.color.slightly_desaturated_lime_green_7a)
        ).apply(wechatButton)
    }

    @SuppressLint("CheckResult")
    private fun bindPresenter(presenter: WechatBindNavigator) {
        // With no activity behind the binding, the resume hook is not set up, but the click
        // bindings below still are.
        binding.activity?.run {
            // On every resume, a logged-in user with no pending agreement has the login finished
            // at once. If lifecycleEvents() returns null, this never starts automatically.
            lifecycleEvents()?.subscribe { event ->
                presenter.run {
                    when {
                        event == ActivityLifecycleEvent.RESUME &&
                            !AgreementState.needsAgreement() &&
                            ServiceLocator.account.isLogin() -> {
                            finishLogin()
                        }
                    }
                }
            }
        }

        // Both login buttons only react once the agreement box is checked
        val validChecker: () -> Boolean = {
            cbAgreement.isChecked.apply {
                // apply hands back isChecked unchanged, so the checker returns the checkbox state
                // and shows the tip only as a side effect when it is false.
                if (!this) {
                    ToastUtils.showToast(
                        cbAgreement.context,
                        R.string.login_read_agreement_tip
                    )
                }
            }
        }

        // These are plain clicks, unlike the throttled click area, so each tap that passes the
        // filter calls the presenter again. The returned subscriptions are dropped, which is why
        // CheckResult is suppressed.
        wechatButton.clicks()
            .filter { validChecker() }
            .doOnNext { onWechatClick(presenter) }
            .subscribe()

        smsLoginButton.clicks()
            .filter { validChecker() }
            .doOnNext { onSmsClick(presenter) }
            .subscribe()

        checkboxClickArea.throttleClicks()
            .doOnNext { onClickArea() }
            .subscribe()
    }

    private fun onWechatClick(presenter: WechatBindNavigator) {
        // Skipped when the binding has no activity, since startWechat takes one.
        binding.activity?.let { activity -> presenter.startWechat(activity) }
    }

    /**
     * SMS login goes through the presenter's openSmsLogin instead of routing from here.
     */
    private fun onSmsClick(presenter: WechatBindNavigator) {
        presenter.openSmsLogin()
    }

    private fun onClickArea() {
        cbAgreement.toggle()
    }
}
