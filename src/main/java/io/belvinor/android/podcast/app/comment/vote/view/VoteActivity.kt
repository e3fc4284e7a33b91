/*
 * Shows the vote screen through a VoteViewHelper built in onCreate from the inflated binding. The
 * helper's setup runs before its first setResumed(true), and each later pause or resume passes
 * false or true, so the helper tracks whether the screen is in the foreground. Because onPause
 * follows onResume, setup has run before setResumed(false) is first called.
 */
package io.belvinor.android.podcast.app.comment.vote.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.belvinor.android.podcast.app.databinding.ActivityVoteBinding
import io.belvinor.android.podcast.utils.immersive.StatusBarUtils

class VoteActivity : AppCompatActivity() {

    private var needsInit = true

    private lateinit var viewHelper: VoteViewHelper

    companion object {}

    override fun finish() {
        super.finish()
        // Closes with no enter animation and the system fade-out for this activity.
        overridePendingTransition(0, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setup(this)

        val binding = ActivityVoteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewHelper = VoteViewHelper(binding)
    }

    override fun onPause() {
        super.onPause()
        viewHelper.setResumed(false)
    }

    override fun onResume() {
        super.onResume()
        // one-time setup on the first resume
        if (needsInit) {
            needsInit = false
            viewHelper.setup()
        }
        viewHelper.setResumed(true)
    }
}
