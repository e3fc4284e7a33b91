/*
 * A flash screen is active only while the current time lies inclusively between its start and end;
 * a missing bound gives false.
 */
package io.belvinor.android.podcast.model

import io.belvinor.android.podcast.remote.model.FlashScreen

val FlashScreen.isActive
  get() = run {
    val now = System.currentTimeMillis()
    start?.let {
      val s = it.time
      end?.let { e ->
        val em = e.time
        s <= now && now <= em
      }
    }
  } ?: false
