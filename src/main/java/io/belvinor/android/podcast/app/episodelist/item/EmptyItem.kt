/*
 * Data-free list item that takes all its members from Identifiable.
 */
package io.belvinor.android.podcast.app.episodelist.item

import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

class EmptyItem : Identifiable
