/*
 * Builds and shows a bottom sheet from the CosmosBsdlgBinding layout with rounded agree and
 * disagree button backgrounds. The caller fills in the binding and wires clicks through the sheet
 * it receives.
 */
package io.belvinor.android.podcast.utils.view.dialog

import android.content.Context
import io.belvinor.android.podcast.utils.R
import io.belvinor.android.podcast.utils.viewbinding.CosmosBsdlgBinding
import io.belvinor.android.podcast.utils.view.createFrame
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.getInflater
import io.belvinor.android.podcast.widget.dialog.ElegantBottomSheet

inline fun Context.showAgreementDialog(
    block: CosmosBsdlgBinding.(ElegantBottomSheet) -> Unit
) {
    val binding =
        CosmosBsdlgBinding.inflate(getInflater(this), createFrame(this), false)
    // The button styles are applied before block runs, so the caller can still replace either
    // button background.
    val bg = ShapeBackgrounds.roundRectFillColor(R.color.utils_bright_cyan).setRadius(5f)
    bg.apply(binding.agreeText)
    val unAgreeBg =
        ShapeBackgrounds.roundRectFillColor(R.color.utils_dark_grayish_blue_ar16).setRadius(5f)
    unAgreeBg.apply(binding.disagreeText)
    val dialog = ElegantBottomSheet(this)
    binding.block(dialog)
    // This is set after block, so this root background wins over any background the caller sets on
    // the root.
    binding.root.setBackgroundResource(R.drawable.utils_bg_sort_toggle_dialog)
    dialog.setContentView(binding.root)
    dialog.showSafely()
}

/**
 * The cosmos bottom sheet (title, icon, content, agree and disagree buttons) under the name most
 * callers use.
 */
inline fun Context.showCosmosBottomSheetDlg(
    block: CosmosBsdlgBinding.(ElegantBottomSheet) -> Unit
) = showAgreementDialog(block)
