package io.belvinor.android.podcast.utils

/**
 * A base64 data URL, such as "data:image/png;base64,iVBORw0...".
 */
val dataUrlPattern = Regex("^data:[\\w/+.-]*(;[\\w-]+=[\\w-]+)*;base64,.*", RegexOption.DOT_MATCHES_ALL)
