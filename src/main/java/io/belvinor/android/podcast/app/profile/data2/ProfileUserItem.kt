/*
 * Wraps a remote ProfileUser so it can be used wherever a HashedItem is expected.
 */
package io.belvinor.android.podcast.app.profile.data2

import io.belvinor.android.podcast.remote.model.ProfileUser
import io.belvinor.android.podcast.utils.view.decoration.list.model.HashedItem

class ProfileUserItem(val user: ProfileUser) : HashedItem
