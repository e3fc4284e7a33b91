/*
 * Runs the SMS-code login screen. The view reports clicks through LoginStepCallback, and the
 * presenter reads the phone, area code and code from the view, calls the account repository and
 * answers with toasts, loading state and navigation. Requesting a code starts a 60-second
 * countdown on the verify button, which is cancelled if sending fails. The login click signs up or
 * binds the phone in register mode, and logs in with SMS otherwise.
 */
package io.belvinor.android.podcast.app.login.phone.sms.presenter

import android.annotation.SuppressLint
import android.os.CountDownTimer
import io.belvinor.android.podcast.app.login.phone.sms.contract.event.LoginEvent
import io.belvinor.android.podcast.app.login.contract.AccountService
import io.belvinor.android.podcast.app.login.contract.LoginStepCallback
import io.belvinor.android.podcast.app.login.contract.LoginView
import io.belvinor.android.podcast.app.login.impl.AccountRepository
import io.belvinor.android.podcast.app.login.impl.LogoutEvent
import io.belvinor.android.podcast.app.login.retryOnAccountLogin
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.remote.model.User
import network.service.ServiceLocator

class PhoneLoginPresenter(
    private val view: LoginView,
    private val isRegister: Boolean,
    private val inviteCode: String?
) : LoginStepCallback {

    private val repository: AccountService = AccountRepository()
    private var countDownTimer: CountDownTimer? = null

    private fun stopCountdown() {
        // Only acts once a countdown has started. The field is never cleared, so every later call
        // cancels again and resets the verify button again.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            view.resetVerifyButton()
        }
    }

    private fun startCountdown() {
        view.disableVerifyButton()
        // 60000 ms in total at a 1000 ms interval gives about one tick per second, then onFinish
        // makes the button usable again by resetting it.
        countDownTimer = object : CountDownTimer(1000 * 60, 1000) {
            override fun onFinish() = view.resetVerifyButton()
            override fun onTick(millisUntilFinished: Long) =
                view.showCountdown("获取验证码(%ss)", millisUntilFinished)
        }.start()
    }

    init {
        // Runs during construction, so the view must already accept launchHome. An existing
        // session skips the screen only in login mode, never when registering.
        if (!isRegister && ServiceLocator.account.isLogin()) {
            launchHome()
        }
    }

    private fun launchHome() =
        view.launchHome()

    private fun onLoginSuccess(user: User) {
        ServiceLocator.account.setUserInfo(user)
        view.showToast("登录成功")
        launchHome()
        EventBusHelper.post(LogoutEvent())
    }

    private fun onLoginFailed() {
        view.showLoginLoading(false)
    }

    private fun onRegisterSuccess(user: User) {
        ServiceLocator.account.setUserInfo(user)
        view.showToast("登录成功")
    }

    private fun saveUser(user: User) =
        ServiceLocator.account.login(user)

    private fun postLoginEvents(user: User) {
        EventBusHelper.post(LoginEvent())
        EventBusHelper.post(LogoutEvent())
    }

    private fun onRequestFailed() {
        view.showLoginLoading(false)
    }

    private fun onCodeSent() {
        view.showToast("验证码已发送")
    }

    /**
     * The error itself is ignored. A failed send only cancels the countdown and resets the button,
     * so the user can request a code again.
     */
    private fun onCountdownError(e: Throwable) {
        stopCountdown()
    }

    @SuppressLint("CheckResult")
    override fun onVerifyCodeClick() {
        // An empty phone gives a toast. With a phone but an empty area code, nothing happens.
        when {
            view.getPhone().isEmpty() ->
                view.showToast("请输入手机号")

            view.getAreaCode().isNotEmpty() -> {
                view.focusVerifyCode()
                // The countdown starts before the request, so the button is disabled while the
                // code is being sent.
                startCountdown()

                repository.sendVerifyCode(view.getAreaCode(), view.getPhone())
                    .doOnComplete { onCodeSent() }
                    .doOnError { onCountdownError(it) }
                    .subscribe()
            }
        }
    }

    override fun onLoginClick() {
        // Checks run in order: phone, then code, then area code. An empty area code silently does
        // nothing.
        when {
            view.getPhone().isEmpty() ->
                view.showToast("请先输入手机号，接收验证码")

            view.getVerifyCode().isEmpty() ->
                view.showToast("请输入验证码")

            view.getAreaCode().isNotEmpty() -> {
                view.showLoginLoading(true)

                // In register mode, sign-up success stores the user info and shows a toast, and
                // bind success saves the user through account.login. Either path then posts
                // LoginEvent and LogoutEvent, and any error clears the loading indicator.
                if (isRegister) {
                    // A null or empty invite code selects the bind path below.
                    val code = inviteCode.takeIf { !it.isNullOrEmpty() }

                    (code?.let {
                        // This is parenthesised together with the bindPhone fallback, so the
                        // shared success and error handlers below attach to whichever request was
                        // chosen. Only this sign-up request gets retryOnAccountLogin.
                        repository.loginOrSignUp(
                            view.getAreaCode(),
                            view.getPhone(),
                            view.getVerifyCode(),
                            it
                        ).retryOnAccountLogin(view.getContext()).doOnSuccess { user ->
                            onRegisterSuccess(user)
                        }
                    } ?: repository.bindPhone(
                        view.getAreaCode(),
                        view.getPhone(),
                        view.getVerifyCode()
                    ).doOnSuccess { user ->
                        saveUser(user)
                    }).doOnSuccess { user ->
                        postLoginEvents(user)
                    }.doOnError {
                        onRequestFailed()
                    }.subscribe()
                } else {
                    // In login mode, success stores the user, shows a toast, opens home and posts
                    // LogoutEvent, while failure clears the loading indicator.
                    repository.loginWithSms(view.getAreaCode(), view.getPhone(), view.getVerifyCode())
                        .retryOnAccountLogin(view.getContext()).doOnSuccess { user ->
                            onLoginSuccess(user)
                        }.doOnError {
                            onLoginFailed()
                        }.subscribe()
                }
            }
        }
    }

    override fun onAreaCodeClick() =
        view.pickAreaCode()
}
