/*
 * Opens TeenModeSettingActivity and passes whether teen mode intercepted the user as a boolean
 * extra, which defaults to false.
 */
package io.belvinor.android.podcast.app.setting.teenmode.view

import android.content.Context
import android.content.Intent

fun Context.startTeenModeSetting(
  interceptedByTeenMode: Boolean = false
) {
  Intent(
    this, TeenModeSettingActivity::class.java
  ).apply {
    putExtra("intercepted_by_teen_mode", interceptedByTeenMode)
  }.let { startActivity(it) }
}
