package io.belvinor.android.podcast.app.profile.data2

import io.belvinor.android.podcast.remote.model.UserStats
import io.belvinor.android.podcast.utils.view.decoration.list.model.HashedItem

/**
 * Also read for total played seconds to build the own profile's played-time card.
 */
class UserStatsItem(val userStats: UserStats) : HashedItem
