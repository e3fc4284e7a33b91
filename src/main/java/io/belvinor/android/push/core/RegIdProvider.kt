/*
 * Supplies a client's registration id; PushManager2.start reports it only when it is non-empty.
 */
package io.belvinor.android.push.core

interface RegIdProvider {
    fun getRegId(): String
}
