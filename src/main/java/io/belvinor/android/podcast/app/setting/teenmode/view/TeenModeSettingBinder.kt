/*
 * Creates a fresh TeenModeCodeController on every bind call and binds it to the given code-screen
 * layout binding.
 */
package io.belvinor.android.podcast.app.setting.teenmode.view

import io.belvinor.android.podcast.app.binding.ActivityTeenModeCodeBinding

class TeenModeSettingBinder {

  fun bind(
    binding: ActivityTeenModeCodeBinding
  ) {
    TeenModeCodeController(
    ).bind(binding)
  }
}
