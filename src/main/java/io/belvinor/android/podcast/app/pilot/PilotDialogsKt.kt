/*
 * Builds the confirmation bottom sheet for deleting a pilot podcast, and copies a fixed backend
 * link to the clipboard. The sheet's delete action stays disabled until the agreement checkbox is
 * ticked, because each checkbox change goes through setActionEnabled. Only a click on the enabled
 * delete action runs the caller's callback and then dismisses the sheet. Cancel dismisses without
 * calling back.
 */
package io.belvinor.android.podcast.app.pilot

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.podcast.cosmos.R
import io.belvinor.android.podcast.utils.format.ClipboardUtils
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.belvinor.android.podcast.utils.view.dialog.dismissSafely
import io.belvinor.android.podcast.utils.view.dialog.showCosmosBottomSheetDlg
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultGradientCornerRadius
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.sdk.ktx.dimen.DimenUtils

/**
 * Switches a text action between two looks. Enabled means clickable, white text and one rounded
 * fill; disabled means unclickable, muted text and a lighter fill. Both backgrounds use a 5f
 * corner radius.
 */
private fun setActionEnabled(view: TextView, enabled: Boolean) {
    view.run {
        isClickable = enabled
        isEnabled = enabled
        setTextColor(
            ColorUtils.getColor(context, if (enabled) R.color.utils_white else R.color.utils_very_dark_grayish_blue_ar30)
        )
        ShapeBackgrounds.roundRectFillColor(
            if (enabled) R.color.very_soft_red_e7 else R.color.utils_light_grayish_blue_alpha,
        ).setRadius(5f).applyTo(this)
    }
}

fun copyBackendLink(context: Context) {
    val content = "podcaster.example"
    // copyText returns a Boolean, so the toast shows either the copied text or a failure message.
    if (ClipboardUtils.copyText(content)) {
        ToastUtils.showToast(context, "已复制主播后台链接：\n$content")
    } else {
        ToastUtils.showToast(context, "复制失败")
    }
}

fun showDeletePilotDialog(context: Context, callback: () -> Unit) {
    context.showCosmosBottomSheetDlg { dialog ->
        title.setText(context.getString(R.string.utils_delete_pilot_podcast_tip))
        val lineSpace = DimenUtils.dpf(context, 5)
        content.addView(TextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            // Caps the explanation at 210dp, and longer text scrolls inside the TextView through
            // the movement method set below.
            maxHeight = DimenUtils.dp(context, 210)
            textSize = 14f
            setLineSpacing(lineSpace, 1f)
            movementMethod = ScrollingMovementMethod.getInstance()
            setTextColor(ColorUtils.getColor(context, R.color.utils_very_dark_violet))
            text = context.getString(R.string.utils_delete_pilot_podcast_explanation)
        })
        agreeCheck.apply {
            visibility = View.VISIBLE
            // The checkbox is unchecked before its listener is attached, so this reset never calls
            // setActionEnabled. The explicit call after the agreeText setup gives the delete
            // action its starting disabled state.
            isChecked = false
            text = context.getString(R.string.utils_agree_notes_of_delete_pilot_podcast)
            setOnCheckedChangeListener { _, isChecked ->
                setActionEnabled(agreeText, isChecked)
            }
        }
        agreeText.apply {
            text = context.getString(R.string.delete_podcast)
            // The params are cast, given weight 1f and assigned back so the change takes effect.
            // The cancel action gets the same weight.
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.horizontalWeight = 1f
            this.layoutParams = layoutParams
            setOnClickListener {
                callback()
                dialog.dismissSafely()
            }
        }
        setActionEnabled(agreeText, false)
        disagreeText.apply {
            text = context.getString(R.string.utils_cancel)
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.horizontalWeight = 1f
            this.layoutParams = layoutParams
            setOnClickListener { dialog.dismissSafely() }
            ShapeBackgrounds.gradientStrokeColor(R.color.utils_dark_grayish_blue_ar16)
                .withDefaultGradientCornerRadius()
                .applyTo(this)
        }
    }
}
