/*
 * Wraps a nullable mutable list of editor pick items, which is null by default.
 */
package io.belvinor.android.podcast.remote.model

data class EditorPick(var picks: MutableList<EditPickItem>? = null)
