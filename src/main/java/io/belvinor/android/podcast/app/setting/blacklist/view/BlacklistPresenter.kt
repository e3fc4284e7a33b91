package io.belvinor.android.podcast.app.setting.blacklist.view

import io.belvinor.android.podcast.app.databinding.ActivityBlacklistBinding

/**
 * Presenter of the blocked users screen. Its layout holds only a title and a fixed empty state,
 * so bind has nothing to fill in.
 */
class BlacklistPresenter {

  fun bind(binding: ActivityBlacklistBinding) {
  }
}
