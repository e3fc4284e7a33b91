package io.belvinor.android.podcast.app.pick.list.view

/**
 * The pick card holder under the name the personal page's pick list uses.
 */
typealias PickItemViewHolder = io.belvinor.android.podcast.app.pick.like.PickViewHolder
