/*
 * Creates the search fragment for an activity and forwards intent extras to it. bind copies the
 * launching intent's param and container_pid extras into the fragment's arguments, installs the
 * fragment in the frame layout, and sets up the play bar and the shared-element transition.
 * handleIntent then selects a tab and runs a keyword search. A tab received before the fragment
 * exists is kept in pendingTab and applied once bind creates the fragment.
 */
package io.belvinor.android.podcast.app.search.index.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.animation.PathInterpolator
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.FragmentContainerBinding2
import io.belvinor.android.podcast.app.discover.search.DiscoverSearchFragment
import io.belvinor.android.podcast.app.playbar.PlayBarFactory
import io.belvinor.android.podcast.utils.rxbinding.getFragmentActivity

class SearchIntentHelper {

    private var pendingTab: String? = null

    private var searchFragment: DiscoverSearchFragment? = null

    private fun Activity.applySharedElementTransition() {
        with(window.sharedElementEnterTransition) {
            duration = 300L
            interpolator = PathInterpolator(0.05f, 0.53f, 0.2f, 1.0f)
        }
    }

    private fun applyPendingTab() {
        val fragment = searchFragment
        if (fragment != null) {
            pendingTab?.also { fragment.selectTab(it) }
        }
    }

    fun handleIntent(intent: Intent) {
        intent.getStringExtra("tab")?.also {
            pendingTab = it
            applyPendingTab()
        }

        intent.getStringExtra("keyword")?.also {
            // A keyword that arrives before bind is dropped, because it is not kept the way the
            // tab is.
            searchFragment?.searchKeywords(it)
        }
    }

    fun bind(binding: FragmentContainerBinding2) {
        // If no activity is found for the binding, nothing is set up and searchFragment stays
        // null.
        binding.getFragmentActivity()?.also { activity ->
            activity.applySharedElementTransition()
            activity.supportFragmentManager
                .beginTransaction()
                .also {
                    val fragment = DiscoverSearchFragment()
                    val bundle = Bundle()
                    activity.intent.run {
                        val param = getStringExtra("param")
                        // Empty strings are not copied, so the fragment sees the key as absent
                        // rather than blank.
                        if (!param.isNullOrEmpty()) {
                            bundle.putString("param", param)
                        }

                        getStringExtra("container_pid")?.let {
                            if (it.isNotEmpty()) bundle.putString("container_pid", it)
                        }
                    }

                    fragment.arguments = bundle

                    searchFragment = fragment
                    applyPendingTab()

                    it.replace(R.id.frameLayout, fragment)
                        .commit()
                }

            PlayBarFactory().create(binding.wrapperLayout, binding.playBarLayout)
        }
    }
}
