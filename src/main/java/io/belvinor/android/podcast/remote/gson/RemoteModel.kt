package io.belvinor.android.podcast.remote.gson

/**
 * Marks a plain model that Gson reads from the server's JSON.
 */
interface RemoteModel
