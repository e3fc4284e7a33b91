/*
 * Contract for logging in with a username and a password.
 */
package io.belvinor.android.podcast.app.login.password.contract

interface PasswordLogin {
    fun login(username: String, password: String)
}
