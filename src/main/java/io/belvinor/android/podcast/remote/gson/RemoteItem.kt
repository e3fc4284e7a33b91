package io.belvinor.android.podcast.remote.gson

/**
 * Fields of this type resolve their class from the JSON "type" value.
 */
interface RemoteItem
