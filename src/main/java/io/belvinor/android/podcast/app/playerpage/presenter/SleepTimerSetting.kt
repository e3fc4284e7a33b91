/*
 * Persists a sleep-timer on/off flag. Every read and write goes to PersistenceHolder, and a read
 * returns false when nothing is stored.
 */
package io.belvinor.android.podcast.app.playerpage.presenter

import io.belvinor.android.podcast.utils.preference.PersistenceHolder

object SleepTimerSetting {

  private const val KEY_IS_SLEEP_TIMER_ENABLED = "set_sleep_timer"

  var isSleepTimerOn: Boolean
    set(value) {
      PersistenceHolder.instance().put(KEY_IS_SLEEP_TIMER_ENABLED, value)
    }
    get() = PersistenceHolder.instance().get(KEY_IS_SLEEP_TIMER_ENABLED, false)
}
