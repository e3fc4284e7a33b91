package io.belvinor.android.podcast.utils.format

import androidx.annotation.StringRes

/** The receiver form of getString: reads the string through the application context. */
fun @receiver:StringRes Int.getString(): String = getString(this)
