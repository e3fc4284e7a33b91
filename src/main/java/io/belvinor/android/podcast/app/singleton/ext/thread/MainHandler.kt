package io.belvinor.android.podcast.app.singleton.ext.thread

import android.os.Handler
import android.os.Looper

/** A handler on the main thread's looper. */
object MainHandler : Handler(Looper.getMainLooper())
