/*
 * Remembers the day of year at creation or at the last updateDay, and reports when today's day
 * differs.
 */
package io.belvinor.android.podcast.app.home.discover.presenter

import java.util.Calendar

class DayChangeTracker {
  private fun today(): Int = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)

  private var day: Int = today()

  fun isDayChanged(): Boolean = day != today()

  fun updateDay() {
    day = today()
  }
}
