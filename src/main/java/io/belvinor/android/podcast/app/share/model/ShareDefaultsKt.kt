/*
 * Gives null or empty share text a default and keeps any other string as it is, whitespace
 * included.
 */
package io.belvinor.android.podcast.app.share.model

import io.belvinor.android.podcast.app.share2.ShareDefaults

internal fun String?.orDefaultName(): String = if (this?.isNotEmpty() == true) this else ShareDefaults.shareDesc

internal fun String?.orDefaultTitle(): String = if (this?.isNotEmpty() == true) this else ShareDefaults.shareTitle
