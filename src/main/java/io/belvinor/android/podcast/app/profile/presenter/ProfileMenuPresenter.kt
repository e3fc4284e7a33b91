/*
 * Implements ProfileDataSource for a profile screen by reading from the UserProfileContract model
 * and sending dialogs through the ProfileEventSource view. Whether the profile is the viewer's own
 * is read once, at construction, and decides the display name, the subscription link and the
 * mileage flag. The pick, follow, follower and subscription URLs are built from the model's uid
 * plus a label. That label is a gender pronoun, or a fixed self or fallback label where the method
 * supplies one. Reporting runs through two chained choice dialogs: the options dialog opens a
 * reason list, and picking a reason calls model.report.
 */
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
     * Captured once, so a later change in what model.isSelf() returns is not seen by this
     * presenter.
     */
    private val self: Boolean = model.isSelf()

    override fun onPickClicked() {
        model.refresh()
    }

    override fun ownedPodcastTitle() = ResourceUtils.getFormattedString(R.string.personal_podcast_formatter, getDisplayName())

    override fun pickListUri(): String = model.uid.pickListUrl(getDisplayName())

    /**
     * Own profile gets a fixed self label. For others it uses the loaded user's pronoun, and a
     * fixed fallback label when the user is not loaded or has no pronoun, so this never returns
     * null.
     */
    private fun getDisplayName(): String {
        return if (isSelf()) {
            "我"
        } else {
            model.getProfileUser()?.getGenderPronoun() ?: "TA"
        }
    }

    override fun showOptionsDialog() {
        view.showChoiceDialog {
            addItem("举报") {
                showReasonsDialog()
            }
        }
    }

    private fun showReasonsDialog() {
        view.showChoiceDialog {
            val optionList = ReportReasons.getReasons()
            optionList.forEach {
                addOptionItem(this, it)
            }
        }
    }

    /**
     * The reason text serves both as the item label and as the value passed to model.report.
     */
    private fun addOptionItem(listDialog: ChoiceListBuilder, reason: String) {
        listDialog.addItem(reason) {
            model.report(reason)
        }
    }

    /**
     * Unlike pickListUri, this has no fallback label: it is null until the profile user and its
     * pronoun are available.
     */
    override fun followUrl(): String? = model.getProfileUser()?.getGenderPronoun()?.run { model.uid.followingListUrl(this) }

    /**
     * Own profile goes to a fixed local subscriptions page. Other profiles get a uid-based URL, or
     * null while the user is not loaded.
     */
    override fun subscribeUrl(): String? = when {
        isSelf() -> "cosmos://page.cos/subscriptions"
        else -> model.getProfileUser()?.getGenderPronoun()?.run { model.uid.subscriptionListUrl(this) }
    }

    override fun followerUrl(): String? = model.getProfileUser()?.getGenderPronoun()?.run { model.uid.followerListUrl(this) }

    override fun isSelf(): Boolean = self

    /** The listening-time (mileage) page is one's own only. */
    override fun isMileageEnabled(): Boolean = isSelf()

    /**
     * Release is passed straight to the model, which owns the underlying resources.
     */
    override fun release() {
        model.release()
    }
}
