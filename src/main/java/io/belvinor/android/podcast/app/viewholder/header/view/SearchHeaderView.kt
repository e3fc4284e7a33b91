/*
 * Implements the header view for the presuppositions presenter: it shows the header animation,
 * rotates suggested keywords through TextSwitcherHelper and opens the search page. Both request
 * methods build an Intent that carries a JSON SearchPageParam. Each returns a Maybe that launches
 * SearchActivity through HomeActivity's result launcher only when subscribed, and signals success
 * when that page returns RESULT_OK. In init the text switcher is registered with the fragment's
 * lifecycle, so its rotation pauses and resumes with the fragment.
 */
package io.belvinor.android.podcast.app.viewholder.header.view

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityOptionsCompat
import app.podcast.cosmos.R
import com.airbnb.lottie.LottieAnimationView
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.belvinor.android.podcast.app.binding.ViewHolderDiscoverHeaderBinding
import io.belvinor.android.podcast.app.feature.presupposition.contract.PresuppositionView
import io.belvinor.android.podcast.app.home.index.view.HomeActivity
import io.belvinor.android.podcast.app.search.index.model.SearchPageParam
import io.belvinor.android.podcast.app.search.index.view.activity.SearchActivity
import io.belvinor.android.podcast.remote.gson.toJsonString
import io.belvinor.android.podcast.remote.model.Presupposition
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.rxbinding.getFragment

class SearchHeaderView(
    private val binding: ViewHolderDiscoverHeaderBinding
) : PresuppositionView {

    private val lottieView: LottieAnimationView = binding.ltCosmos

    private val textSwitcher = TextSwitcherHelper(binding.flSearch)

    init {
        (binding.getFragment())?.lifecycle?.addObserver(textSwitcher)
    }

    override fun submitRequest(presuppositions: List<Presupposition>): Maybe<Unit> {
        return openSearchPage(binding, false, presuppositions)
    }

    /**
     * Returns a pixel height: one line of the title plus its top margin, with the margin taken as
     * 0 when the layout params carry none. For example, a 60px line height and a 24px margin give
     * 84.
     */
    override fun getCount(): Int {
        return binding.tvTitle.run {
            val height = lineHeight
            val topMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            height + topMargin
        }
    }

    override fun showTitle(lottieUrl: String) {
        // The URL doubles as the cache key. An empty URL or a failed load falls back to the
        // bundled asset.
        if (lottieUrl.isNotEmpty()) {
            lottieView.setFailureListener(this::onAnimationFailed)
            lottieView.setAnimationFromUrl(lottieUrl, lottieUrl)
        } else {
            showDefaultAnimation(this)
        }
    }

    private fun onAnimationFailed(e: Throwable) {
        showDefaultAnimation(this)
    }

    override fun showItems(presuppositions: List<Presupposition>) {
        textSwitcher.setPresuppositions(presuppositions)
    }

    override fun discardRequest(presuppositions: List<Presupposition>): Maybe<Unit> {
        return openSearchPage(binding, true, presuppositions)
    }

    private fun openSearchPage(
        binding: ViewHolderDiscoverHeaderBinding,
        skipTransition: Boolean,
        list: List<Presupposition>?
    ): Maybe<Unit> {

        // The keyword is the suggestion currently on screen, or empty when there are no
        // suggestions.
        val keyword = if (list?.isNotEmpty() == true) textSwitcher.getCurrentText() else ""

        // The shared-element transition on flSearch is used only by submitRequest and only when
        // the binding resolves to an Activity; otherwise the launch has no options.
        val options = if (!skipTransition) {
            binding.getActivity()?.let {
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    it,
                    binding.flSearch, binding.getContext().getString(R.string.transition_search)
                )
            }
        } else null

        val searchParam = SearchPageParam(skipTransition, keyword, list ?: emptyList())

        val intent = Intent(binding.getContext(), SearchActivity::class.java).apply {
            putExtra("param", searchParam.toJsonString())
        }

        return Maybe.create { emitter ->
            launchSearchActivity(binding, intent, options, emitter)
        }
    }

    private fun launchSearchActivity(
        binding: ViewHolderDiscoverHeaderBinding,
        intent: Intent,
        options: ActivityOptionsCompat?,
        emitter: MaybeEmitter<Unit>
    ) {
        (binding.getActivity() as? HomeActivity)?.resultLauncher?.launchWithOptions(intent, options) {
            onSearchResult(emitter, it)
        }
    }

    private fun onSearchResult(emitter: MaybeEmitter<Unit>, result: ActivityResult) {
        // Only RESULT_OK signals success; any other result code emits nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            emitter.onSuccess(Unit)
            emitter.onComplete()
        }
    }

    private fun showDefaultAnimation(view: SearchHeaderView) {
        // The failure listener is cleared after loading the asset, so a failing asset does not
        // call back into this same fallback.
        view.lottieView.setAnimation("lottie/lottie_discover_header_animation.json")
        view.lottieView.setFailureListener(null)
    }
}
