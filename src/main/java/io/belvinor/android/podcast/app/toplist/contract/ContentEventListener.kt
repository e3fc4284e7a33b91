/*
 * Callback contract for a named event with an optional string value.
 */
package io.belvinor.android.podcast.app.toplist.contract

interface ContentEventListener {
    fun onEvent(event: String, value: String?)
}
