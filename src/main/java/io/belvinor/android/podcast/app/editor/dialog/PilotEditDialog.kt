/*
 * Builds and shows a bottom-sheet form for editing either an episode or a podcast. createView
 * inflates the binding, creates the sheet and wraps both in an EditDialogView. bindData then fills
 * the fields and picks a repository by the data's type. That view and repository go to a
 * PilotEditPresenter, which receives every click and is returned as the EditView. The bottomSheet
 * field is the shared state here: the cancel button and the dismiss tracking read it. It must be
 * set before bindData runs, or the page-hidden event is never registered.
 */
package io.belvinor.android.podcast.app.editor.dialog

import android.content.Context
import android.view.View
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.RecordEditBinding
import io.belvinor.android.podcast.app.episodeedit.api.CoverPickerPage
import io.belvinor.android.podcast.app.episodeedit.api.EditView
import io.belvinor.android.podcast.app.episodeedit.api.EpisodeEditSource
import io.belvinor.android.podcast.app.episodeedit.presenter.PilotEditPresenter
import io.belvinor.android.podcast.app.episodeedit.remote.PilotEditRepository
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.format.KeyboardUtils
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.track.entity.fromView
import io.belvinor.android.podcast.utils.track.pageinfo.toPageInfo
import io.belvinor.android.podcast.utils.tracker.track
import io.belvinor.android.podcast.utils.view.dialog.createBottomSheet
import io.belvinor.android.podcast.utils.view.dialog.dismissSafely
import io.belvinor.android.podcast.utils.view.dialog.showSafely
import io.belvinor.android.podcast.utils.view.inflateContainer
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.podcast.widget.dialog.ElegantBottomSheet

class PilotEditDialog {

    /**
     * Replaced on each createView call. Click handlers and dismiss tracking read it when they run,
     * not when they are created, so they act on the most recently created sheet.
     */
    private var bottomSheet: ElegantBottomSheet? = null

    fun createView(context: Context, data: Any): EditView {
        val dialogBinding = RecordEditBinding.inflate(context.inflater, context.inflateContainer, false)
        // This assignment must come before bindData, because setupEventTrack attaches its dismiss
        // listener through this field.
        bottomSheet = context.createBottomSheet(dialogBinding.root, true)
        val dialogView = EditDialogView(dialogBinding, bottomSheet!!)
        // The repository is null when data is neither an EpisodeWrapper nor a Podcast, and the
        // presenter is still created with it.
        val repository: EpisodeEditSource? = dialogBinding.bindData(dialogView, data)
        val presenter = PilotEditPresenter(dialogView, repository)
        dialogBinding.setListener(presenter)
        bottomSheet?.showSafely()
        return presenter
    }

    /**
     * Each control is wrapped in throttleClicks and subscribed once, so rapid repeated taps are
     * not delivered as separate clicks to the presenter or the sheet.
     */
    fun RecordEditBinding.setListener(presenter: EditView) {
        ivCancel.throttleClicks()
            .doOnNext { bottomSheet?.dismissSafely() }
            .subscribe()

        // Tapping the cover behaves like tapping the camera icon
        ivCover.throttleClicks()
            .doOnNext { ivCamera.performClick() }
            .subscribe()

        ivCamera.throttleClicks()
            .doOnNext { presenter.pickCover() }
            .subscribe()

        // The name and description are read when the button is tapped, so any edits made up to
        // that moment are saved.
        tvComplete.throttleClicks()
            .doOnNext {
                presenter.save(
                    etName.text.toString(),
                    etDescription.text.toString()
                )
            }
            .subscribe()

        // Tapping the empty area of the form hides the keyboard, while tapping a field's
        // background box focuses its text input with a delayed keyboard.
        root.throttleClicks()
            .doOnNext { with(KeyboardUtils) { root.hideKeyboard() } }
            .subscribe()

        vName.throttleClicks()
            .doOnNext {
                with(KeyboardUtils) { etName.showKeyboardDelayed() }
            }
            .subscribe()

        vDescription.throttleClicks()
            .doOnNext {
                with(KeyboardUtils) { etDescription.showKeyboardDelayed() }
            }
            .subscribe()
    }

    // Fills the form for an episode or a podcast; returns null for any other data
    fun RecordEditBinding.bindData(
        page: CoverPickerPage,
        data: Any
    ): EpisodeEditSource? {
        // For any other data type, repo stays null, the labels and texts keep their layout
        // defaults, and no page tracking is set up.
        var repo: EpisodeEditSource? = null
        when (data) {
            is EpisodeWrapper -> {
                // Episodes have no editable cover, so both the image and its camera button are
                // hidden. The Podcast branch sets them visible explicitly, so each case controls
                // visibility itself.
                arrayOf(ivCover, ivCamera).forEach {
                    it.visibility = View.GONE
                }
                tvName.setText(getContext().getText(R.string.episode_title))
                tvDescription.setText(getContext().getText(R.string.episode_description))
                etName.setText(data.raw.title.orEmpty())
                etDescription.setText(data.raw.shownotes.orEmpty())
                repo = PilotEditRepository(episodeWrapper = data)
                setupEventTrack(
                    view = root,
                    name = PageName.PILOT_EDIT_EPISODE
                )
            }
            is Podcast -> {
                arrayOf(ivCover, ivCamera).forEach {
                    it.visibility = View.VISIBLE
                }
                tvName.setText(getContext().getText(R.string.podcast_name))
                tvDescription.setText(getContext().getText(R.string.podcast_description))
                // A missing image or URL is passed on as an empty string rather than null.
                page.showCover(data.image?.middlePicUrl.orEmpty())
                etName.setText(data.title.orEmpty())
                etDescription.setText(data.description.orEmpty())

                repo = PilotEditRepository(podcast = data)

                setupEventTrack(
                    view = root,
                    name = PageName.PILOT_EDIT_PODCAST
                )
            }
        }

        // The rounded field backgrounds are applied after the when block, so they are set for
        // every data type, including unsupported ones.
        ShapeBackgrounds.roundRectFillColor(R.color.light_grayish_blue_f2)
            .withDefaultCornerRadius().apply(vName)
        ShapeBackgrounds.roundRectFillColor(R.color.light_grayish_blue_f2)
            .withDefaultCornerRadius().apply(vDescription)
        return repo
    }

    // Tracks the page as shown now and as hidden once the sheet is dismissed
    private fun setupEventTrack(view: View, name: PageName) {
        // A visible event is sent immediately. The hidden event fires only if bottomSheet is
        // already set, which createView ensures by assigning it before calling bindData.
        view.trackPage(true, name)
        bottomSheet?.setOnDismissListener {
            view.trackPage(false, name)
        }
    }

    /**
     * Sends one tracking event built from this view, the visibility flag and the page info derived
     * from name.
     */
    private fun View.trackPage(visible: Boolean, name: PageName) {
        track(fromView(this, visible, name.toPageInfo()))
    }
}
