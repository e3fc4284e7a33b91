/*
 * Holds the parts of one cookie in mutable fields and renders them as a Set-Cookie-style attribute
 * string. Callers can use hasValue and isNotExpired to filter cookies before use.
 */
package io.belvinor.android.network.cookie

import androidx.annotation.Keep
import fenrivio.log.formatHttpDate
import java.util.Date

/**
 * 暂存 Cookie, 可格式化为字符串.
 */
@Keep
internal class IfCookie {

    var name: String? = null

    var value: String? = null

    /**
     * Epoch milliseconds, since isNotExpired compares it with System.currentTimeMillis;
     * Long.MIN_VALUE makes toString emit max-age=0.
     */
    var expiresAt: Long = 0L

    var domain: String? = null

    var path: String? = null

    var secure: Boolean = false

    var httpOnly: Boolean = false

    var persistent: Boolean = false

    /**
     * When true, toString leaves out the domain attribute.
     */
    var hostOnly: Boolean = false

    fun hasValue(): Boolean {
        return !value.isNullOrEmpty()
    }

    fun isNotExpired(): Boolean {
        // Persistent cookies always pass; a non-persistent cookie passes only while expiresAt lies
        // ahead of now, so the default 0 counts as expired.
        return if (persistent) {
            true
        } else {
            expiresAt > System.currentTimeMillis()
        }
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        // A null name or value is appended as the text "null".
        stringBuilder.append(name).append('=').append(value)
        if (persistent) {
            // Long.MIN_VALUE is written as max-age=0 instead of being turned into a date.
            if (expiresAt == Long.MIN_VALUE) {
                stringBuilder.append("; max-age=0")
            } else {
                stringBuilder.append("; expires=")
                stringBuilder.append(Date(expiresAt).formatHttpDate())
            }
        }
        if (!hostOnly) {
            stringBuilder.append("; domain=")
            stringBuilder.append(domain)
        }
        stringBuilder.append("; path=").append(path)
        if (secure) {
            stringBuilder.append("; secure")
        }
        if (httpOnly) {
            stringBuilder.append("; httponly")
        }
        return stringBuilder.toString()
    }

    companion object
}
