/*
 * Drives a podcast-collection share bar through the ShareCollectionView interface. It slides the
 * bar in and out, fills its title, message and up to three cover thumbnails, and passes sharing,
 * OPML export and toasts to helpers reached from the binding's fragment, activity or context. The
 * fields shown and animator hold the slide state between calls. Two listener objects set the bar
 * VISIBLE when a show run starts and GONE when a hide run ends, so the bar disappears only after
 * it has slid out.
 */
package io.belvinor.android.podcast.app.share.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.PodShareBinding
import io.belvinor.android.podcast.app.share2.ShareCollectionView
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.remote.model.PodCollection
import io.belvinor.android.podcast.sso.exportOpml
import io.belvinor.android.podcast.sso.share.ShareEventTracker
import io.belvinor.android.podcast.sso.share2.ShareButtonPanel.ShareTarget
import io.belvinor.android.podcast.sso.sharePodColl
import io.belvinor.android.podcast.utils.format.showToast as toastImmediately
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getFragment
import io.belvinor.android.podcast.utils.view.animation.Interpolators
import io.belvinor.android.podcast.utils.view.dialog.showSafely
import io.belvinor.android.podcast.utils.view.measureHeight
import io.belvinor.android.podcast.widget.dialog.createBlockingDialog
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.sdk.ktx.view.viewIf
import java.io.File

class SharePanel(private val binding: PodShareBinding) : ShareCollectionView {

  override val pageNamePair: Pair<PageName, PageName>
    get() = getRootPageNames(binding)

  private val anchorRvBottom = binding.anchorRvBottom
  private val shareBar = binding.layShareBar
  private val pod1Image = binding.ivPod1
  private val pod2Image = binding.ivPod2
  private val pod3Image = binding.ivPod3
  private val picsBarrier = binding.barrierPodPics
  private val chosenPodsText = binding.tvChosenPods
  private val editIcon = binding.ivEdit
  private val shareTitleText = binding.tvShareTitle
  private val closeIcon = binding.ivClose

  /**
   * Starts false, so a first setVisible(false) starts no animation, and repeated calls with the
   * same value are ignored.
   */
  private var shown = false
  /**
   * Kept so that a new run can cancel the one still playing before replacing it.
   */
  private var animator: Animator? = null

  // Slides the share bar in or out and keeps the list anchor's bottom margin above it.
  override fun setVisible(visible: Boolean) {
    val barH = shareBar.measureHeight()
    if (shown != visible) {
      shown = visible
      // Cancelling also fires the old run's end callback. An interrupted hide therefore sets the
      // bar GONE, and the new show run sets it VISIBLE again when start() is called below.
      animator?.cancel()
      // Showing always starts fully below the bar's height. Hiding starts from the current
      // translationY, so an interrupted show reverses from where it stopped: with barH 120 stopped
      // at 40, the hide runs 40 to 120.
      animator = ObjectAnimator.ofFloat(
        shareBar,
        "translationY",
        if (visible) barH.toFloat() else shareBar.translationY,
        if (visible) 0f else barH.toFloat()
      ).apply {
        addListener(ShowAnimatorListener(visible, this@SharePanel))
        addListener(HideAnimatorListener(visible, this@SharePanel))
        addUpdateListener {
          val dY = it.animatedValue as Float
          val anchorView = anchorRvBottom
          val lp = anchorView.layoutParams as ConstraintLayout.LayoutParams
          // The margin tracks how much of the bar is on screen. With barH 120 it is 120 at dY 0
          // and 0 at dY 120, clamped so it never goes negative. Reassigning layoutParams applies
          // the change.
          lp.bottomMargin = (barH - dY).coerceAtLeast(0f).toInt()
          anchorView.layoutParams = lp
        }
        duration = 400L
        interpolator = Interpolators.easeInDeep
        start()
      }
    }
  }

  override fun shareCollection(
    podColl: PodCollection,
    entry: ShareTarget,
    eventTracker: ShareEventTracker
  ) {
    // When the binding has no fragment, the share request is dropped without any feedback.
    binding.getFragment()?.sharePodColl(podColl, entry, eventTracker)
  }

  // Shows a blocking progress dialog and returns the action that dismisses it.
  override val dismissAction: () -> Unit
    get() {
      val dialog = binding.context.let {
        it.createBlockingDialog(it.getString(R.string.creating_podcast_collection))
      }
      dialog.showSafely()

      // Each read of this property builds and shows a new dialog. The returned reference dismisses
      // only that dialog.
      return dialog::dismiss
    }

  override fun showShare(sharing: Boolean, title: String, desc: String) {
    // The edit and close icons are exclusive: sharing shows close, otherwise edit.
    editIcon.visibility = if (sharing) View.GONE else View.VISIBLE
    closeIcon.visibility = if (sharing) View.VISIBLE else View.GONE
    shareTitleText.text = title
  }

  override fun showMessage(text: String) {
    chosenPodsText.text = text
  }

  override fun setPictures(picUrls: List<String>) {
    // Image slots are paired with URLs by index, and any URL past the third is ignored.
    listOf(pod1Image, pod2Image, pod3Image)
      .forEachIndexed { index, view ->
        val pic = picUrls.getOrNull(index)

        // An image loads only when viewIf returns the view, which depends on this slot having a
        // URL.
        view.viewIf { pic != null }
          ?.load2<Bitmap>(pic, builder = {
            placeholder(R.drawable.placeholder_corner_3)
            val radius = view.context.dpToPx(3)
            transform(RoundedCornersTransformation(radius))
          })
      }
    // The barrier is hidden only when the list is empty, not when fewer than three URLs are given.
    picsBarrier.visibility = if (picUrls.isEmpty()) View.GONE else View.VISIBLE
  }

  override fun shareFile(opmlFile: File, eventTracker: ShareEventTracker) {
    // Without an activity the export is skipped.
    binding.getActivity()?.exportOpml(opmlFile, eventTracker)
  }

  override fun showToast(messageRes: Int) {
    binding.context.toastImmediately(messageRes)
  }

  private class ShowAnimatorListener(
    private val visible: Boolean,
    private val panel: SharePanel
  ) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animator: Animator) {
      // Only show runs make the bar visible, and they do so before the first frame.
      if (visible) panel.shareBar.visibility = View.VISIBLE
    }
  }

  private class HideAnimatorListener(
    private val visible: Boolean,
    private val panel: SharePanel
  ) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
      // Only hide runs make the bar GONE, and only once the slide ends.
      if (visible.not()) panel.shareBar.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
  }
}
