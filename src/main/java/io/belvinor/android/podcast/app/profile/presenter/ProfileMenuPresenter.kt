package io.belvinor.android.podcast.app.profile.presenter

import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.profile.contract.ProfileDataSource
import io.belvinor.android.podcast.app.profile.contract.ProfileEventSource
import io.belvinor.android.podcast.app.profile.contract.UserProfileContract
import io.belvinor.android.podcast.app.report.ReportReasons
import io.belvinor.android.podcast.app.singleton.cosmos.followerListUrl
import io.belvinor.android.podcast.app.singleton.cosmos.followingListUrl
import io.belvinor.android.podcast.app.singleton.cosmos.pickListUrl
import io.belvinor.android.podcast.app.singleton.cosmos.subscriptionListUrl
import io.belvinor.android.podcast.model.getGenderPronoun
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.view.dialog.ChoiceListBuilder

class ProfileMenuPresenter(private val model: UserProfileContract, private val view: ProfileEventSource) : ProfileDataSource {

    /**
     * Read once at construction, so later changes to model.self are not seen.
     */
    private val self: Boolean = model.self

    override fun refresh() {
        model.refresh()
    }

    override fun getTitle() = ResourceUtils.getFormattedString(R.string.personal_podcast_formatter, getDisplayName())

    override fun getShareText(): String = pickListUrl(model.uid, getDisplayName())

    /**
     * A fixed literal on one's own profile; otherwise the profile's pronoun, or "TA" while no
     * profile is loaded.
     */
    private fun getDisplayName(): String {
        return if (isSelf()) {
            "我"
        } else {
            model.profileUser?.getGenderPronoun() ?: "TA"
        }
    }

    override fun showReportDialog() {
        // The first dialog offers a single entry, which opens the list of report reasons.
        view setListener {
            addItem("举报") {
                showOptionsDialog()
            }
        }
    }

    private fun showOptionsDialog() {
        view setListener {
            val optionList = ReportReasons.getReasons()
            optionList.forEach {
                addOptionItem(this, it)
            }
        }
    }

    /**
     * Each reason gets its own item, and choosing it reports with that exact text.
     */
    private fun addOptionItem(listDialog: ChoiceListBuilder, reason: String) {
        listDialog.addItem(reason) {
            model.report(reason)
        }
    }

    /**
     * Returns null until profileUser is loaded, because the URL needs its pronoun.
     */
    override fun getHomeUrl(): String? = model.profileUser?.getGenderPronoun()?.run { followingListUrl(model.uid, this) }

    override fun getFollowUrl(): String? = when {
        // One's own profile uses a fixed page, so this returns a value even before the profile
        // loads.
        isSelf() -> "cosmos://page.cos/subscriptions"
        else -> model.profileUser?.getGenderPronoun()?.run { subscriptionListUrl(model.uid, this) }
    }

    override fun getPodcastUrl(): String? = model.profileUser?.getGenderPronoun()?.run { followerListUrl(model.uid, this) }

    override fun isSelf(): Boolean = self

    override fun release() {
        model.release()
    }
}
