/*
 * Wraps the user account endpoints as RxJava Singles and Completables: login, SMS codes, binding
 * and unbinding external accounts, profile updates, config and account removal. Each call fills a
 * parameter map through the shared http helpers, then posts or gets a path. Private converters map
 * the typed response to a User or UserData by unwrapping its nullable data field with requireBody.
 * Login calls funnel through postLogin, which also rewrites errors that carry an
 * abort-cancellation token and date into LoginFailedException.
 */
package io.belvinor.android.podcast.remote.api

import io.belvinor.android.podcast.remote.api.error.extractAbortCancellation
import io.belvinor.android.podcast.remote.http.beehiveUrl
import io.belvinor.android.podcast.remote.api.http.getSingle
import io.belvinor.android.podcast.remote.api.http.postCompletable
import io.belvinor.android.podcast.remote.api.http.postSingle
import io.belvinor.android.podcast.remote.api.http.postWithMidwayHeader
import io.belvinor.android.podcast.remote.api.http.requireBody
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.remote.model.UserData
import io.belvinor.android.podcast.remote.response.RemoteHttpResponse
import io.belvinor.android.podcast.remote.response.UserConfigResponse
import io.belvinor.android.podcast.remote.response.UserDataResponse
import io.belvinor.android.podcast.remote.response.UserResponse
import io.reactivex.Completable
import io.reactivex.Single
import net.gardanex.ResponseException

object UserRepository {

    /**
     * Narrowing UserData to its user happens after postLogin's error mapping, so a missing user
     * field fails without being converted.
     */
    fun loginWithWechat(code: String) = postLogin("/auth/loginWithWechat") {
        set("code", code)
    }.map { it.extractUser() }

    fun syncWechatBind(code: String) =
        postSingle("/bind/syncWechatBind", UserResponse::class.java) {
            set("code", code)
        }.map { it.toUserSyncWechat() }

    /**
     * The body lambda adds no parameters. A ResponseException whose response code is HTTP 200 is
     * turned into completion instead of an error.
     */
    fun saveDeviceInfo(): Completable =
        postWithMidwayHeader(
            beehiveUrl("/api/users/saveDeviceInfo")
        ) {
        }.onErrorComplete { it.isHttp200Error() }

    fun unbindJike(): Single<User> = postSingle("/bind/unbind-jike", UserResponse::class.java)
        .map { it.toUserUnbindJike() }

    fun sendCode(areaCode: String, mobilePhoneNumber: String) =
        postCompletable("/auth/sendCode", RemoteHttpResponse::class.java) {
            set("areaCode", areaCode)
            set("mobilePhoneNumber", mobilePhoneNumber)
        }

    fun unbindWechat(): Single<User> =
        postSingle("/bind/unbindWechat", UserResponse::class.java) {
        }.map {
            it.toUserUnbindWechat()
        }

    /**
     * Every entry of paramMap is copied into the request body as is. toUserProfile unwraps the
     * reply with requireBody's default message.
     */
    fun updateProfile(paramMap: Map<String, Any>): Single<User> =
        postSingle("/profile/update", UserResponse::class.java) {
            putAll(paramMap)
        }.map { it.toUserProfile() }

    /**
     * Uses postSingle directly rather than postLogin, so its errors are not converted into
     * LoginFailedException. The response's data.user becomes the result.
     */
    fun loginAndAbortCancellation(loginToken: String): Single<User> =
        postSingle("/auth/loginAndAbortAccountCancellation", UserDataResponse::class.java) {
            set("token", loginToken)
        }.map { it.toUserLogin() }

    fun removeAccount(reason: String): Completable = postCompletable("/account/remove") {
        set("reason", reason)
    }

    fun bindJike(code: String): Single<User> = postSingle("/bind/bind-jike", UserResponse::class.java) {
        set("code", code)
    }.map { it.toUserBindJike() }

    fun bindWithSms(areaCode: String, mobilePhoneNumber: String, verifyCode: String): Single<User> =
        postSingle("/bind/bindWithSMS", UserResponse::class.java) {
            set("verifyCode", verifyCode)
            set("areaCode", areaCode)
            set("mobilePhoneNumber", mobilePhoneNumber)
        }.map { it.toUserBindSms() }

    fun bindWithWechat(code: String): Single<User> =
        postSingle("/bind/bindWithWechat", UserResponse::class.java) {
            set("code", code)
        }.map { it.toUserBindWechat() }

    fun getUserConfig() = getSingle("/user-config/get", UserConfigResponse::class.java)

    /**
     * Returns UserData, not User, because it goes through postLogin without the extractUser step.
     */
    fun loginOrSignUpWithSmsAndBindWechat(
        areaCode: String,
        mobilePhoneNumber: String,
        verifyCode: String,
        code: String
    ) = postLogin("/auth/loginOrSignUpWithSMSAndBindWechat") {
        set("verifyCode", verifyCode)
        set("areaCode", areaCode)
        set("mobilePhoneNumber", mobilePhoneNumber)
        set("code", code)
    }

    fun loginWithEmail(username: String, password: String) = postLogin("/auth/loginWithEmail") {
        set("email", username)
        set("password", password)
    }

    fun loginOrSignUpWithSms(areaCode: String, mobilePhoneNumber: String, verifyCode: String) =
        postLogin("/auth/loginOrSignUpWithSMS") {
            set("verifyCode", verifyCode)
            set("areaCode", areaCode)
            set("mobilePhoneNumber", mobilePhoneNumber)
        }

    /**
     * Shared login pipeline: the builder fills the body and data is unwrapped. Any failure from
     * the request or the unwrap then goes through mapLoginError. For example, an error whose
     * extractAbortCancellation yields a token pair surfaces as LoginFailedException, while any
     * other error passes through unchanged.
     */
    private fun postLogin(path: String, builder: MutableMap<String, Any?>.() -> Unit) =
        postSingle(path, UserDataResponse::class.java, params = builder)
            .map { it.extractUserData() }
            .onErrorResumeNext { it.mapLoginError() }
}

/**
 * All converters below unwrap a nullable field with requireBody. Every one except toUserProfile
 * passes the "data is null" message.
 */
private fun UserDataResponse.extractUserData() = data.requireBody("data is null")

private fun UserData.extractUser() = user.requireBody("data is null")

private fun UserResponse.toUserProfile() = data.requireBody()

/**
 * The safe call means a null data and a null user both reach requireBody as null.
 */
private fun UserDataResponse.toUserLogin() = data?.user.requireBody("data is null")

private fun UserResponse.toUserBindSms() = data.requireBody("data is null")

private fun UserResponse.toUserBindWechat() = data.requireBody("data is null")

private fun UserResponse.toUserBindJike() = data.requireBody("data is null")

private fun UserResponse.toUserSyncWechat() = data.requireBody("data is null")

private fun UserResponse.toUserUnbindWechat() = data.requireBody("data is null")

private fun UserResponse.toUserUnbindJike() = data.requireBody("data is null")

// Errors carrying a login token and date are wrapped in LoginFailedException; others pass through unchanged.
private fun Throwable.mapLoginError(): Single<UserData> {
    // A null result re-emits the original throwable. Otherwise the pair's first and second become
    // the token and date, and this error is kept as the cause.
    val t = extractAbortCancellation() ?: return Single.error(this)
    return Single.error(LoginFailedException(t.first, t.second, this))
}

// A response exception whose response code is 200 is treated as success.
private fun Throwable.isHttp200Error(): Boolean = (this as? ResponseException)?.response?.code == 200
