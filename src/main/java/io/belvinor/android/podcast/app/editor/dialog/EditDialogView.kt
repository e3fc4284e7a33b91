/*
 * Adapts an inflated edit form and its bottom sheet to the CoverPickerPage contract. Page names
 * come from the cover image view, and dismissal closes the sheet. Picking an image first requests
 * storage permission and then listens for URIs from the hosting activity. Covers load with rounded
 * corners over a placeholder.
 */
package io.belvinor.android.podcast.app.editor.dialog

import android.annotation.SuppressLint
import android.net.Uri
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.RecordEditBinding
import io.belvinor.android.podcast.app.episodeedit.api.CoverPickerPage
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.utils.format.PermissionUtils
import io.belvinor.android.podcast.utils.view.activity.UriEventSource
import io.belvinor.android.podcast.utils.view.activity.connectNonNullCallback
import io.belvinor.android.podcast.utils.view.activity.findActivityFromView
import io.belvinor.android.podcast.utils.view.dialog.dismissSafely
import io.belvinor.android.podcast.widget.dialog.ElegantBottomSheet
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.dimen.dpToPx

class EditDialogView(
    binding: RecordEditBinding,
    private val bottomSheet: ElegantBottomSheet
) : CoverPickerPage {

    private val cover = binding.ivCover

    override fun getPageNames(): Pair<PageName, PageName> {
        return cover.getPageNamesOfView()
    }

    override fun dismiss() {
        bottomSheet.dismissSafely()
    }

    /**
     * The URI callback is connected only after the permission request completes, and only if the
     * view's activity implements UriEventSource; otherwise onImgReady is never invoked.
     */
    override fun pickImage(onImgReady: (Uri) -> Unit) {
        PermissionUtils.requestStoragePermissions(cover)
            .doOnComplete {
                val helper = cover.findActivityFromView() as? UriEventSource
                helper?.uriEvents()?.connectNonNullCallback {
                    onImgReady(it)
                }
            }
            .subscribe()
    }

    @SuppressLint("CheckResult")
    override fun showCover(imgSource: Any) {
        cover.load2(imgSource) {
            // The corner radius is fixed at 3 dp and converted to pixels for the current screen,
            // so the rounding looks the same on every density.
            val radius = (cover.context.dpToPx(3)).toFloat()
            transform(RoundedCornersTransformation(radius))
            placeholder(R.drawable.placeholder_corner_3)
        }
    }

}
