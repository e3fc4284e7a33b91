/*
 * Implements PilotCreateView over the create-form binding so the presenter can drive the UI. It
 * toggles the finish button's loading state, fills the name field, toasts errors, picks a cover
 * and displays it. Picking first requests storage permission, then connects the hosting activity's
 * URI events to the presenter's callback. `showProgress` closes the form through the callback from
 * CreatePodcastDialog, and `hideProgress` opens the one-time success dialog with the cover
 * currently displayed.
 */
package io.belvinor.android.podcast.app.pilot.create.podcast.view

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.LayoutRecordCreateBinding
import io.belvinor.android.podcast.app.pilot.create.mvp.contract.PilotCreateView
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.utils.format.PermissionUtils
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.belvinor.android.podcast.utils.view.activity.UriEventSource
import io.belvinor.android.podcast.utils.view.activity.connectNonNullCallback
import io.belvinor.android.podcast.utils.view.activity.findActivityFromView
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.dimen.DimenUtils

class CreatePodcastView(
    binding: LayoutRecordCreateBinding,
    private val dismissDialogCallback: () -> Unit
) : PilotCreateView {
  private val podNameEditText = binding.etPodName
  private val coverImage = binding.ivCover
  private val completeText = binding.tvComplete
  private val loadingProgress = binding.progressBarLoading

  /**
   * The page-name pair is resolved from the cover view.
   */
  override fun getPageName(): Pair<PageName, PageName> =
      coverImage.getPageNamesOfView()

  override fun setLoading(isLoading: Boolean) {
    // While loading, the finish button ignores clicks and its label is cleared so the progress bar
    // shows in its place. Afterwards the label is restored from `create_finish`.
    completeText.isClickable = !isLoading
    completeText.text =
        if (isLoading) "" else completeText.context.getString(R.string.create_finish)
    loadingProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
  }

  override fun setTitle(title: String) {
    podNameEditText.setText(title)
  }

  override fun showError(msg: String) {
    ToastUtils.showToast(coverImage, msg)
  }

  override fun pickImage(onImgReady: (Uri) -> Unit) {
    // `onImgReady` is connected only after the permission stream completes. If that stream errors,
    // nothing is connected and no image is delivered.
    PermissionUtils.requestStoragePermissions(coverImage)
        .doOnComplete {
          coverImage.findActivityFromView()?.run {
            // Only a hosting activity that is a UriEventSource can deliver the picked image. With
            // any other activity, or none, the request ends without a result.
            if (this !is UriEventSource) return@run
            uriEvents().connectNonNullCallback(onImgReady)
          }
        }
        .subscribe()
  }

  /**
   * The builder calls inside `load` return values that are not used, which is why the lint warning
   * is suppressed.
   */
  @SuppressLint("CheckResult")
  override fun showCover(imgSource: Any) {
    coverImage.load(imgSource) {
      // The radius is 3 dp converted to pixels for this context, matching the
      // `placeholder_corner_3` placeholder shown while loading.
      val radius = DimenUtils.dp(coverImage.context, 3)
      it.transform(RoundedCornersTransformation(radius.toFloat()))
      it.placeholder(R.drawable.placeholder_corner_3)
    }
  }

  override fun showProgress() {
    dismissDialogCallback()
  }

  override fun hideProgress() {
    // Passes whatever drawable the cover view holds at this moment, so the success dialog mirrors
    // the displayed cover.
    PodcastCreateSuccessDialog().showCreateSuccess(coverImage.context, coverImage.drawable)
  }
}
