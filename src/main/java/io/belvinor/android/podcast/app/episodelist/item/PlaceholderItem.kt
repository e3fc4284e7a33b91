/*
 * Data-free list item that takes all its behaviour from HashedItem.
 */
package io.belvinor.android.podcast.app.episodelist.item

import io.belvinor.android.podcast.utils.view.decoration.list.model.HashedItem

class PlaceholderItem : HashedItem
