package io.belvinor.android.podcast.utils.format

import androidx.annotation.StringRes

/** Reads the string through the application context, like [getString2]. */
@JvmName("getStringFor")
fun getString(@StringRes id: Int): String = getString2(id)

fun @receiver:StringRes Int.getString(): String = getString2(this)
