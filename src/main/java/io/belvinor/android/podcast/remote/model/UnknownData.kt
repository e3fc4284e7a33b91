package io.belvinor.android.podcast.remote.model

import io.belvinor.android.podcast.remote.gson.RemoteItem

/**
 * A RemoteItem implementation that has no fields of its own.
 */
class UnknownData : RemoteItem
