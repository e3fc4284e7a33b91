/*
 * Collects a preset title, description and image URLs, then shows them in an editable bottom sheet
 * and reports the edited text back through a save callback. The setters and the imageUrls list
 * must be filled before show(), since show() reads them once while building the views. show()
 * inflates the layout, styles and fills it in populateViews, puts it into the sheet, and then
 * wires the listeners. Both the save button and cancelling the sheet route through dispatchSave,
 * so the callback fires either way.
 */
package io.belvinor.android.podcast.app.share.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.LayoutSharePodsInfoEditBinding
import io.belvinor.android.podcast.utils.format.KeyboardUtils.showKeyboardDelayed
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.dialog.showSafely
import io.belvinor.android.podcast.utils.view.inflateContainer
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.limitLength
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.podcast.widget.dialog.ElegantBottomSheet
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.dimen.dp
import io.belvinor.android.sdk.ktx.view.applyIf

class ShareEditDialog {
    private var shareTitle: String? = null
    private var shareDesc: String? = null
    private var onSaveListener: ((title: String?, desc: String?) -> Unit)? = null

    val imageUrls: MutableList<String> = mutableListOf()

    // 用户外部调用
    fun show(context: Context) {
        // Throws IllegalArgumentException when no listener was set; this is what lets dispatchSave
        // use the non-null assertion later.
        require(onSaveListener != null) { "must specific onSaveListener" }

        val binding = LayoutSharePodsInfoEditBinding.inflate(context.inflater, context.inflateContainer, false)

        populateViews(binding)

        val dialog = ElegantBottomSheet(context)
        dialog.setContentView(binding.root)

        // Listeners are attached after the content view is set and before showing, so a cancel
        // right after opening is still reported.
        setupListener(binding, dialog)
        dialog.showSafely()
    }

    private fun setupListener(binding: LayoutSharePodsInfoEditBinding, dialog: Dialog) {
        binding.saveText.clicks()
            .doOnNext {
                // The callback runs before dismiss(); dismissing a Dialog does not invoke its
                // cancel listener, so a save click reports exactly once.
                dispatchSave(binding)
                dialog.dismiss()
            }
            .subscribe()
        // 取消弹窗时同样回调保存
        dialog.setOnCancelListener {
            dispatchSave(binding)
        }
        binding.shareTitleLayout.clicks()
            .doOnNext {
                binding.shareTitleEdit.apply {
                    requestFocusFromTouch()
                    showKeyboardDelayed()
                }
            }
            .subscribe()
        binding.shareDescLayout.clicks()
            .doOnNext {
                binding.shareDescEdit.apply {
                    requestFocusFromTouch()
                    showKeyboardDelayed()
                }
            }
            .subscribe()
        // The title is capped at 20 characters and the description at 500.
        binding.shareTitleEdit.limitLength(20, "最多只能输入20个字")
        binding.shareDescEdit.limitLength(500, "最多只能输入500个字")
    }

    private fun dispatchSave(binding: LayoutSharePodsInfoEditBinding) {
        // Empty fields are passed as null, so "" becomes null while "abc" stays "abc".
        onSaveListener!!.invoke(
            binding.shareTitleEdit.text.toString()
                .let { if (it.isNotEmpty()) it else null },
            binding.shareDescEdit.text.toString()
                .let { if (it.isNotEmpty()) it else null }
        )
    }

    private fun populateViews(binding: LayoutSharePodsInfoEditBinding) {
        ShapeBackgrounds.roundRectFillColor(R.color.white)
            .setRadius(14f)
            .roundCorner { enableTop() }
            .applyTo(binding.backgroundView)
        ShapeBackgrounds.roundRectFillColor(R.color.c_bright_cyan)
            .withDefaultCornerRadius()
            .applyTo(binding.saveText)

        ShapeBackgrounds.roundRectFillColor(R.color.dark_grayish_blue_alpha_14)
            .withDefaultCornerRadius()
            .apply {
                applyTo(binding.shareTitleLayout)
                applyTo(binding.shareDescLayout)
            }

        // Only the first three URLs are used; with two URLs, the third slot gets no URL, applyIf
        // is given a false condition and the load after it is skipped.
        val urls = imageUrls.toList()
        listOf(binding.pod1, binding.pod2, binding.pod3).forEachIndexed { i, pod ->
            val url = urls.getOrNull(i)
            pod.applyIf { url != null }
                ?.load2<Bitmap>(url) {
                    placeholder(R.drawable.placeholder_corner_3)
                    transform(RoundedCornersTransformation(binding.getContext().dp(3)))
                }
        }

        // The cursor goes to the end of any preset text; a null value leaves the selection alone.
        binding.shareTitleEdit.setText(shareTitle)
        shareTitle?.let { binding.shareTitleEdit.setSelection(it.length) }
        binding.shareDescEdit.setText(shareDesc)
        shareDesc?.let { binding.shareDescEdit.setSelection(it.length) }
        binding.shareTitleEdit.apply {
            // Posting delays the focus request until the view is attached to the shown sheet.
            post {
                requestFocusFromTouch()
            }
        }
    }


    fun setShareTitle(shareTitle: String?) {
        this.shareTitle = shareTitle
    }

    fun setShareDesc(shareDesc: String?) {
        this.shareDesc = shareDesc
    }

    fun setOnSaveListener(listener: ((title: String?, desc: String?) -> Unit)?) {
        onSaveListener = listener
    }
}
