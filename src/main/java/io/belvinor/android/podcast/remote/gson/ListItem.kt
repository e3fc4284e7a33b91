package io.belvinor.android.podcast.remote.gson

/**
 * Marks a model that stands as one entry of a mixed list in a response.
 */
interface ListItem
