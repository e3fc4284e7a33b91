/*
 * List row carrying a single boolean flag for the profile page.
 */
package io.belvinor.android.podcast.app.profile.data2

import io.belvinor.android.podcast.utils.view.decoration.list.model.HashedItem

class FlagItem(val flag: Boolean) : HashedItem
