package io.belvinor.android.podcast.utils.text

/*
 * Call forms of the extensions in StringUtilsKt.kt, for callers that pass the receiver first.
 */

fun isCosmosPageUrl(value: String) =
    value.isCosmosPageUrl()

fun isValidWebUrl(value: String) =
    value.isValidWebUrl()
