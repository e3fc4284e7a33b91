/*
 * Share model that also carries an extra string payload through extra().
 */
package io.belvinor.android.podcast.sso.model

interface ExtraShareModel : ShareModel {
    fun extra(): String
}
