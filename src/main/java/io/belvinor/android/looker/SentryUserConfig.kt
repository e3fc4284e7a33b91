/*
 * Collects user fields inside Looker.setUser's block and converts them into a Sentry User. The
 * internal constructor fixes id, and username is the only field a caller can set.
 */
package io.belvinor.android.looker

import io.sentry.protocol.User

class SentryUserConfig internal constructor(private val id: String) {

    var username: String? = null
        set(value) {
            field = value
        }

    val email: String? = null


    val ipAddress: String? = null


    val others: Map<String, String>? = null

    fun toUser(): User {
        return User().apply {
            id = this@SentryUserConfig.id
            username = this@SentryUserConfig.username
            email = this@SentryUserConfig.email
            ipAddress = this@SentryUserConfig.ipAddress
            // others is applied only when non-null; otherwise the User keeps its own value.
            this@SentryUserConfig.others?.also { setOthers(it) }
        }
    }
}
