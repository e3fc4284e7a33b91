/*
 * Wires the SMS login screen to a PhoneLoginPresenter. start reads the isBind flag and the
 * wechatCode extra from the launching intent, builds SmsLoginView over the binding, styles the
 * views for the chosen flow, then subscribes to clicks, focus, text and editor actions. Taps on
 * the area code, verify and login buttons go to the presenter through LoginStepCallback. Text
 * changes go straight to the view, so the button states follow the fields.
 */
package io.belvinor.android.podcast.app.account.sms.index.view

import android.annotation.SuppressLint
import android.view.inputmethod.EditorInfo
import app.podcast.cosmos.R
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.textChanges
import io.belvinor.android.podcast.app.login.contract.LoginStepCallback
import io.belvinor.android.podcast.app.login.contract.LoginView
import io.belvinor.android.podcast.app.session.getCurrentUser
import io.belvinor.android.podcast.app.login.phone.sms.presenter.PhoneLoginPresenter
import io.belvinor.android.podcast.app.binding.ActivitySmsLoginBinding
import io.belvinor.android.podcast.utils.format.KeyboardUtils
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.font.BarlowTypeface
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.view.multiclick.setOnMultipleClicksListener
import io.belvinor.android.podcast.utils.view.stripe.StripeDrawable
import network.service.ServiceLocator
import router.startRouter

class SmsLoginController {

    fun start(viewBinding: ActivitySmsLoginBinding) {
        val intent = viewBinding.getActivity()?.intent
        // Only an extra whose text is true, in any letter case, turns the flow on; a missing extra
        // or one such as 1 gives false.
        val isBindPhoneFlow =
            intent?.getStringExtra("isBind")
                ?.toBoolean()
                ?: false
        val wechatCode =
            intent?.getStringExtra("wechatCode")

        val view = SmsLoginView(viewBinding)
        val loginPresenter =
            PhoneLoginPresenter(view, isBindPhoneFlow, wechatCode)

        // Labels are set before listeners attach, so the first updateLoginButton and
        // updateVerifyButton calls run against the final view state.
        viewBinding.setupViews(isBindPhoneFlow)
        bindListeners(viewBinding, view, loginPresenter)
    }

    /**
     * The Disposables returned by subscribe are not kept, which the CheckResult suppression
     * covers, so these listeners stay attached to the views.
     */
    @SuppressLint("CheckResult")
    private fun bindListeners(
        viewBinding: ActivitySmsLoginBinding,
        view: LoginView,
        loginPresenter: LoginStepCallback
    ) {
        viewBinding.apply {
            tvAreaCode.clicks().subscribe {
                loginPresenter.onAreaCodeClick()
            }

            btnVerifyCode.clicks().subscribe {
                loginPresenter.onVerifyCodeClick()
            }

            btnLogin.clicks().subscribe {
                loginPresenter.onLoginClick()
            }

            ivClose.clicks().subscribe {
                viewBinding.getActivity()?.finish()
            }

            etPhoneNumber.apply {
                // focusChanges emits the current focus state on subscribe and again on each
                // change, and the keyboard is shown whenever the field has focus.
                focusChanges().subscribe {
                    if (it) with(KeyboardUtils) { etPhoneNumber.showKeyboardDelayed() }
                }
                with(KeyboardUtils) { etPhoneNumber.showKeyboardDelayed() }

                // textChanges also emits the current text on subscribe, so both buttons get their
                // starting state here before any typing.
                textChanges().subscribe {
                    view.updateLoginButton()
                    view.updateVerifyButton()
                }
            }

            etVerifyCode.apply {
                // Only the GO action submits, hides the keyboard and returns true to consume the
                // event; other actions return false and keep their default handling.
                setOnEditorActionListener { v, actionId, _ ->
                    return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_GO) {
                        loginPresenter.onLoginClick()
                        with(KeyboardUtils) { v.hideKeyboard() }
                        true
                    } else {
                        false
                    }
                }
                // The verify button depends only on the phone field, so code edits refresh just
                // the login button.
                textChanges().subscribe {
                    view.updateLoginButton()
                }
            }

            // Hidden entry: tapping the title five times with this number opens the password login page
            tvTitle.setOnMultipleClicksListener(
                5, 3000L
            ) {
                // This is an exact string match on the phone field at the moment the tap sequence
                // completes; any other text makes the taps do nothing.
                if (etPhoneNumber.text.toString() == "52202") {
                    viewBinding.getActivity()?.run {
                        this.startRouter(("internal://page.cos/login_with_password"))
                    }
                }
            }
        }
    }

    /**
     * The striped background and Barlow Medium fonts apply in every flow; only the bind-phone flow
     * changes the title, the hint and the login button label.
     */
    fun ActivitySmsLoginBinding.setupViews(isBindPhoneFlow: Boolean) {
        layRoot.apply {
            background = StripeDrawable().apply {
                colors = StripeDrawable.lightColors
            }
        }
        if (isBindPhoneFlow) {
            val servicLocator = ServiceLocator.account
            val me = servicLocator.getCurrentUser()
            val phoneNumber = me?.phoneNumber?.mobilePhoneNumber
            // True when there is no current user or the user has no phone number, which picks the
            // bind texts; a user with a number gets the update texts.
            val isBindPhoneNumber = phoneNumber.isNullOrEmpty()

            tvTitle.setText(
                ResourceUtils.getString(
                    if (isBindPhoneNumber) R.string.bing_phone_number
                    else R.string.update_phone_number
                )
            )
            etPhoneNumber.setHint(
                ResourceUtils.getString(
                    if (isBindPhoneNumber) R.string.phone_number_input_hint
                    else R.string.change_phone_number_input_hint
                )
            )

            btnLogin.setText(ResourceUtils.getString(R.string.utils_ok))
        }
        tvAreaCode.typeface = BarlowTypeface.getBarlowMedium(context)
        etPhoneNumber.typeface = BarlowTypeface.getBarlowMedium(context)
        etVerifyCode.typeface = BarlowTypeface.getBarlowMedium(context)
    }
}
