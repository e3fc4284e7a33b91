/*
 * Account operations for the login screens: SMS, password and WeChat login, sending SMS verify
 * codes, and binding or unbinding phone, WeChat and Jike. Every method except sendVerifyCode
 * returns the resulting User.
 */
package io.belvinor.android.podcast.app.login.contract

import io.belvinor.android.podcast.remote.model.User
import io.reactivex.Completable
import io.reactivex.Single

interface AccountService {
    /**
     * AccountRepository passes code, together with the SMS fields, to a call that also binds
     * WeChat.
     */
    fun loginOrSignUp(
        areaCode: String,
        mobilePhoneNumber: String,
        verifyCode: String,
        code: String
    ): Single<User>

    fun sendVerifyCode(
        areaCode: String,
        mobilePhoneNumber: String
    ): Completable

    fun loginWithPassword(
        username: String,
        password: String
    ): Single<User>

    fun loginWithSms(
        areaCode: String,
        mobilePhoneNumber: String,
        verifyCode: String
    ): Single<User>

    fun unbindWechat(): Single<User>
    fun bindJike(code: String): Single<User>
    fun bindWechat(code: String): Single<User>
    fun bindPhone(
        areaCode: String,
        mobilePhoneNumber: String,
        verifyCode: String
    ): Single<User>

    fun unbindJike(): Single<User>
    fun loginWithWechat(code: String): Single<User>
}
