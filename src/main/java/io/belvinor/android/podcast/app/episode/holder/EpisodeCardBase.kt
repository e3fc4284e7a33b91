/*
 * Base for an episode card whose subclasses supply the item views and action-button holder through
 * factory methods. Each is created only on first access, through itemViews or actionHolder. By
 * default, binding does nothing, the action sheet config is hidden and the add type is a fixed
 * constant.
 */
package io.belvinor.android.podcast.app.episode.holder

import android.view.View
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeAddType
import io.belvinor.android.podcast.app.episode.action.ActionSheetConfig
import io.belvinor.android.podcast.app.episode.ui.ActionButtonsHolder
import io.belvinor.android.podcast.app.episode.ui.EpisodeViewWrapper
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper

abstract class EpisodeCardBase {

    val itemViews: EpisodeViewWrapper by lazy {
        createItemViews()
    }

    val actionHolder: ActionButtonsHolder by lazy {
        createActionHolder()
    }

    protected abstract fun createItemViews(): EpisodeViewWrapper

    protected abstract fun createActionHolder(): ActionButtonsHolder

    open fun bindEpisode(episodeWrapper: EpisodeWrapper) {
        // empty
    }

    /**
     * The default produces a config that is marked invisible. Subclasses override this to show an
     * action sheet.
     */
    open fun createItemModel(episodeWrapper: EpisodeWrapper): ActionSheetConfig = ActionSheetConfig().apply {
        visible = false
    }

    open fun getItemType() = EpisodeAddType.TYPE_ADD_PODCAST_AND_COUNT_AND_DURATION_AND_UPDATE

    /**
     * Reading itemViews here forces createItemViews to run if it has not already. Entries that are
     * null are skipped by the safe call.
     */
    protected fun hideOptionalViews() {
        arrayOf(
            itemViews.moreText,
            itemViews.tagText,
            itemViews.trialText,
            itemViews.likeText
        ).forEach {
            it?.visibility = View.GONE
        }
    }
}
