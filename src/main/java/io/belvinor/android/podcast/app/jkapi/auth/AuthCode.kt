package io.belvinor.android.podcast.app.jkapi.auth

/**
 * An authorization code, delivered through the event bus to the account settings page, which
 * logs in (binds) with it.
 */
class AuthCode(val authCode: String)
