/*
 * Login failure exception holding a token, optional date and the causing throwable.
 */
package io.belvinor.android.podcast.remote.api

import java.util.Date

class LoginFailedException(val loginToken: String, val date: Date?, private val throwable: Throwable) :
    IllegalStateException(throwable)
