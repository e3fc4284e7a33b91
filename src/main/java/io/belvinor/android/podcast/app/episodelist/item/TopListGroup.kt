/*
 * Holds the top-list entries as one feed section with an expanded flag, initially true; classHash
 * uses the object's own hashCode.
 */
package io.belvinor.android.podcast.app.episodelist.item

import io.belvinor.android.podcast.model.wrapper.model.TopListWrapper
import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

class TopListGroup(val data: List<TopListWrapper>) : Identifiable {

    var expanded = true

    override fun classHash(): Int = hashCode()
}
