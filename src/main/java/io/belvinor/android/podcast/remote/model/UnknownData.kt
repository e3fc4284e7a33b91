package io.belvinor.android.podcast.remote.model

import io.belvinor.android.podcast.remote.gson.CertificationType
import io.belvinor.android.podcast.remote.gson.DisRecomType
import io.belvinor.android.podcast.remote.gson.RemoteItem

/**
 * The fallback for an unknown type, kind or targetType value; it has no fields of its own.
 */
class UnknownData : RemoteItem, CertificationType, DisRecomType
