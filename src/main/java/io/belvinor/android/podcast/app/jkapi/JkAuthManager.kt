package io.belvinor.android.podcast.app.jkapi

import android.content.Context
import android.content.Intent
import io.belvinor.android.jike.sso.api.Api
import io.belvinor.android.jike.sso.api.ApiFactory
import io.belvinor.android.jike.sso.api.EventHandler
import io.belvinor.android.jike.sso.auth.AuthRequest
import io.belvinor.android.jike.sso.auth.AuthResponse
import io.belvinor.android.jike.sso.base.BaseRequest
import io.belvinor.android.jike.sso.base.BaseResponse
import io.belvinor.android.podcast.remote.api.UserRepository
import network.service.ServiceLocator

/**
 * Jike SSO: sets up the Jike API at start-up, asks the Jike app for an auth code and binds the
 * account with the code it answers. Without the Jike app installed, requests are not sent.
 */
class JkAuthManager private constructor() : EventHandler {

    private var api: Api? = null

    fun requestAuthorization(context: Context) {
        api?.send(AuthRequest().apply {
            setPackageName(context.packageName)
            setScope("userinfo")
        })
    }

    override fun onResponse(response: BaseResponse) {
        val code = (response as? AuthResponse)?.code ?: return
        UserRepository.bindJike(code)
            .doOnSuccess { ServiceLocator.account.setUserInfo(it) }
            .subscribe()
    }

    /** The Jike app's reply, as its entry activity receives it. */
    fun handleIntent(intent: Intent) {
        api?.handleIntent(intent, this)
    }

    override fun onRequest(request: BaseRequest) = Unit

    companion object {

        val instance: JkAuthManager by lazy { JkAuthManager() }

        fun init(context: Context) {
            instance.api = ApiFactory.createApi(context.applicationContext, context.packageName)
        }
    }
}
