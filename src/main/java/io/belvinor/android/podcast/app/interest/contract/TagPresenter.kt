/*
 * Contract for a presenter that holds a tag list, tracks whether each tag is selected, submits or
 * clears the tags, and exposes its TagView.
 */
package io.belvinor.android.podcast.app.interest.contract

import io.belvinor.android.podcast.remote.model.InterestTag

interface TagPresenter {

    fun setTags(tags: List<InterestTag>)

    fun isSelected(tag: InterestTag): Boolean

    fun setSelected(tag: InterestTag, selected: Boolean)

    fun submit()

    fun clear()

    fun getView(): TagView
}
