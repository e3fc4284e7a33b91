/*
 * Holds one optional episode id, eid, which defaults to null.
 */
package io.belvinor.android.podcast.remote.model

class EpisodeLastListen(val eid: String? = null)
