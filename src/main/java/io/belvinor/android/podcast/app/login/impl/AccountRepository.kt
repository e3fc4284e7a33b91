/*
 * Implements AccountService on top of UserRepository. The two SMS logins and WeChat login first
 * fetch the user config through flatMapInternal. That step caches the config, passes the login
 * result on unchanged, and swallows config errors. The SMS and password logins then run
 * mapInternal. It updates LaunchState from the response's isSignUp and newbieGuideFeatureGroup and
 * unwraps the user. The send-code, bind and unbind calls are forwarded with no extra steps.
 */
package io.belvinor.android.podcast.app.login.impl

import io.belvinor.android.podcast.app.login.contract.AccountService
import io.belvinor.android.podcast.app.main.home.state.LaunchState
import io.belvinor.android.podcast.app.singleton.state.UserConfigManager
import io.belvinor.android.podcast.remote.api.UserRepository
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.remote.model.UserData
import io.belvinor.android.podcast.remote.response.UserConfigResponse
import io.reactivex.Completable
import io.reactivex.Single

/**
 * SMS logins refresh the cached user config before mapping. Password login and the other calls
 * return UserRepository results directly.
 */
class AccountRepository : AccountService {

    // Refreshes the cached user config, then passes the given value on; config errors are ignored.
    private fun <T> flatMapInternal(data: T): Single<T> =
        UserRepository.getUserConfig()
            .doOnSuccess(this@AccountRepository::cacheUserConfig)
            .flatMap { returnValue(data, it) }
            .onErrorReturn { data }

    /**
     * Saves the config as a side effect and returns it unchanged; if saving throws,
     * flatMapInternal's onErrorReturn swallows that error too.
     */
    private fun cacheUserConfig(config: UserConfigResponse) =
        config.also(UserConfigManager::saveUserConfig)

    /**
     * The fetched config is ignored here; the login result is only held until the config request
     * finishes.
     */
    private fun <T> returnValue(
        o: T,
        config: UserConfigResponse
    ): Single<T> {
        return Single.just(o)
    }

    /**
     * LaunchState is updated before the null check, so a response without a user still updates it
     * and then fails the Single with an IllegalStateException.
     */
    private fun mapInternal(data: UserData): User {
        return data.run {
            LaunchState.updateFromConfig(isSignUp, newbieGuideFeatureGroup)
            user ?: throw IllegalStateException("user is null")
        }
    }

    override fun loginOrSignUp(
        areaCode: String,
        mobilePhoneNumber: String,
        verifyCode: String,
        code: String
    ): Single<User> {
        return UserRepository
            .loginOrSignUpWithSmsAndBindWechat(areaCode, mobilePhoneNumber, verifyCode, code)
            .flatMap { flatMapInternal(it) }
            .map { mapInternal(it) }
    }

    override fun sendVerifyCode(areaCode: String, mobilePhoneNumber: String): Completable {
        return UserRepository.sendCode(areaCode, mobilePhoneNumber)
    }

    /**
     * This path has no config refresh, only the LaunchState update in mapInternal.
     */
    override fun loginWithPassword(username: String, password: String): Single<User> {
        return UserRepository
            .loginWithEmail(username, password)
            .map { mapInternal(it) }
    }

    override fun loginWithSms(
        areaCode: String,
        mobilePhoneNumber: String,
        verifyCode: String
    ): Single<User> {
        return UserRepository
            .loginOrSignUpWithSms(areaCode, mobilePhoneNumber, verifyCode)
            .flatMap { flatMapInternal(it) }
            .map { mapInternal(it) }
    }

    override fun unbindWechat(): Single<User> {
        return UserRepository.unbindWechat()
    }

    override fun bindJike(code: String): Single<User> {
        return UserRepository.bindJike(code)
    }

    override fun bindWechat(code: String): Single<User> {
        return UserRepository.bindWithWechat(code)
    }

    override fun bindPhone(
        areaCode: String,
        mobilePhoneNumber: String,
        verifyCode: String
    ): Single<User> {
        return UserRepository.bindWithSms(areaCode, mobilePhoneNumber, verifyCode)
    }

    override fun unbindJike(): Single<User> {
        return UserRepository.unbindJike()
    }

    /**
     * This path refreshes the config but skips mapInternal, so WeChat login does not update
     * LaunchState.
     */
    override fun loginWithWechat(code: String): Single<User> {
        return UserRepository.loginWithWechat(code)
            .flatMap { flatMapInternal(it) }
    }
}
