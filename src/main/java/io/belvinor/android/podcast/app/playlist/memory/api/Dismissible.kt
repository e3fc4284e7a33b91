/*
 * Contract for something that can be told to dismiss itself.
 */
package io.belvinor.android.podcast.app.playlist.memory.api

interface Dismissible {

    fun dismiss()
}
