/*
 * Shows a bottom-sheet form where the user names a new podcast and picks its cover. Widget clicks
 * go to a PilotCreatePresenter, which drives the form back through a CreatePodcastView built on
 * the same binding. The `dialog` field is the only shared state. The view's dismiss callback and
 * the close button read it when they run, so they act on the sheet stored by the most recent
 * `show`. Page appear and disappear events are sent for PILOT_CREATE_PODCAST, and the disappear
 * event is tied to the sheet's dismissal.
 */
package io.belvinor.android.podcast.app.pilot.create.podcast.view

import android.content.Context
import android.content.DialogInterface
import android.view.View
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import router.startRouter
import io.belvinor.android.podcast.app.binding.LayoutRecordCreateBinding
import io.belvinor.android.podcast.app.pilot.create.mvp.contract.PilotCreateActions
import io.belvinor.android.podcast.app.pilot.create.mvp.presenter.PilotCreatePresenter
import io.belvinor.android.podcast.app.singleton.cosmos.qaPathSecond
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

/**
 * A view to create a podcast.
 */
class CreatePodcastDialog {
  /**
   * Holds the sheet created by the latest `show`, and stays null until the first `show` reaches
   * `createBottomSheet`.
   */
  private var dialog: ElegantBottomSheet? = null
  fun show(context: Context, onCreated: (Podcast) -> Unit) {
    val layout = LayoutRecordCreateBinding.inflate(context.inflater, context.inflateContainer, false)
    // The lambda reads `dialog` when it is invoked, not when it is created. That lets it dismiss
    // the sheet even though `dialog` is only assigned further down.
    val actions = CreatePodcastView(layout) {
      dialog?.dismissSafely()
    }
    // `onCreated` goes straight to the presenter, and this class never calls it itself.
    val presenter = PilotCreatePresenter(actions, onCreated)
    // Round all the corners of the name view.
    applyNameBackground(layout)
    // Listeners are bound before the sheet exists, but the close handler also reads `dialog` only
    // at click time.
    setListener(layout, presenter)
    dialog = context.createBottomSheet(layout.root, true)
    dialog?.showSafely()
    // This must run after `dialog` is assigned, because it sets the dismiss listener on the sheet.
    // Before that, `dialog?.` would skip the listener and no disappear event would be sent.
    setupEventTrack(layout)
  }

  /**
   * Bind various actions with UI widgets.
   */
  fun setListener(
      binding: LayoutRecordCreateBinding,
      presenter: PilotCreateActions
  ) {
    binding.run {
      ivCancel.throttleClicks().doOnNext {
        onCloseClick()
      }.subscribe()

      // A tap on the cover is forwarded through the camera button. Both paths therefore end in
      // `presenter.selectCover`, and the forwarded click also passes through the camera button's
      // own throttle.
      ivCover.throttleClicks().doOnNext {
        onCoverClick(binding)
      }.subscribe()
      ivCamera.throttleClicks().doOnNext {
        onCameraClick(presenter)
      }.subscribe()

      tvComplete.throttleClicks().doOnNext {
        onCompleteClick(presenter, binding)
      }.subscribe()

      // Hide keyboard on root view click.
      root.throttleClicks().doOnNext {
        hideKeyboardOnRootClick(binding)
      }.subscribe()

      // Show keyboard on name view click.
      vName.throttleClicks().doOnNext {
        showKeyboardOnNameClick(binding)
      }.subscribe()

      tvClaimGuide.throttleClicks().doOnNext {
        openClaimGuide(binding)
      }.subscribe()
    }
  }

  private fun onCloseClick() {
    dialog?.dismissSafely()
  }

  private fun onCoverClick(binding: LayoutRecordCreateBinding) {
    binding.ivCamera.performClick()
  }

  private fun onCameraClick(presenter: PilotCreateActions) {
    presenter.selectCover()
  }

  private fun onCompleteClick(presenter: PilotCreateActions, binding: LayoutRecordCreateBinding) {
    // The raw field text is passed as is, including an empty or whitespace-only name. It is not
    // checked here.
    presenter.createPodcast(binding.etPodName.text.toString())
  }

  private fun hideKeyboardOnRootClick(binding: LayoutRecordCreateBinding) {
    KeyboardUtils.hideKeyboard(binding.root)
  }

  private fun showKeyboardOnNameClick(binding: LayoutRecordCreateBinding) {
    // The delayed variant is used, rather than showing the keyboard within the click itself.
    KeyboardUtils.showKeyboardDelayed(binding.etPodName)
  }

  private fun openClaimGuide(binding: LayoutRecordCreateBinding) {
    // The context is taken from the binding's views, so the route opens from whatever hosts the
    // sheet.
    startRouter(binding.getContext(), qaPathSecond)
  }

  fun applyNameBackground(binding: LayoutRecordCreateBinding) {
    // Applies a filled round rect in `light_grayish_blue_f2`, with the default corner radius, to
    // the name container.
    withDefaultCornerRadius(ShapeBackgrounds.roundRectFillColor(R.color.light_grayish_blue_f2)).apply(
        binding.vName
    )
  }

  private fun setupEventTrack(binding: LayoutRecordCreateBinding) {
    trackView(binding.root, true)
    // Replaces any earlier dismiss listener on the sheet. Every dismissal path (the close button,
    // the view's callback, or the sheet itself) therefore ends in one disappear event.
    dialog?.setOnDismissListener {
      onDismissTrack(binding, it)
    }
  }

  private fun onDismissTrack(
      binding: LayoutRecordCreateBinding,
      dialog: DialogInterface
  ) {
    trackView(binding.root, false)
  }

  private fun trackView(
      view: View,
      appeared: Boolean
  ) {
    // `appeared` true marks the form as shown and false marks it as gone. Both events use the same
    // PILOT_CREATE_PODCAST page info.
    view.fromView(appeared, toPageInfo(PageName.PILOT_CREATE_PODCAST)).track()
  }
}
