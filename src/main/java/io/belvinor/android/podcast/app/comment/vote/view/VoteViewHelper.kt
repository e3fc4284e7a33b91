package io.belvinor.android.podcast.app.comment.vote.view

import io.belvinor.android.podcast.app.databinding.ActivityVoteBinding
import io.belvinor.android.podcast.utils.rxbinding.getActivity

/**
 * The vote overlay's views: a tap on the page closes it, but only while the page is resumed.
 */
class VoteViewHelper(private val binding: ActivityVoteBinding) {

    private var resumed = false

    fun setup() {
        binding.root.setOnClickListener {
            if (resumed) binding.getActivity()?.finish()
        }
    }

    fun setResumed(resumed: Boolean) {
        this.resumed = resumed
    }
}
