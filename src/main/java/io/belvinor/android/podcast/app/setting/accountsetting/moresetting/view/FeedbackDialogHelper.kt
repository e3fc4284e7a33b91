/*
 * Shows two bottom-sheet dialogs for the FeedbackView interface, both through
 * showCosmosBottomSheetDlg on the binding's context. showFeedbackDialog keeps its agree button
 * disabled until a checkbox is ticked, then calls onApplyCancel. requestFeedbackText fills a radio
 * group from a string array, where the last option also enables a text input, and passes the
 * chosen or typed reason to onSubmit. Both dialogs use setAgreeEnabled to change the agree
 * button's state and look together.
 */
package io.belvinor.android.podcast.app.setting.accountsetting.moresetting.view

import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.feedback.view.FeedbackView
import io.belvinor.android.podcast.app.binding.ActivityAccountSettingBinding
import io.belvinor.android.podcast.utils.format.KeyboardUtils
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.createFrame
import io.belvinor.android.podcast.utils.view.dialog.dismissSafely
import io.belvinor.android.podcast.utils.view.dialog.showCosmosBottomSheetDlg
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultGradientCornerRadius
import io.belvinor.android.podcast.utils.viewbinding.RadioButtonFeedbackBinding
import io.belvinor.android.podcast.utils.viewbinding.ScrollRadioGroupBinding
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.sdk.ktx.dimen.DimenUtils
import io.belvinor.android.sdk.ktx.view.visibleIf as findViewIf

class FeedbackDialogHelper(binding: ActivityAccountSettingBinding) : FeedbackView {

    /**
     * This context is taken once from the binding, and every colour, string, inflater and dialog
     * in this class uses it.
     */
    private val context = binding.context

    private
    /**
     * Clickable and enabled are set together so that a disabled button neither reacts to clicks
     * nor looks active. A new rounded background with a 5f radius is built on every call.
     */
    fun TextView.setAgreeEnabled(enabled: Boolean) {
        isClickable = enabled
        isEnabled = enabled
        setTextColor(
            if (enabled) {
                ColorUtils.getColor(context, R.color.utils_white)
            } else {
                ColorUtils.getColor(context, R.color.utils_very_dark_grayish_blue_ar30)
            }
        )
        ShapeBackgrounds.roundRectFillColor(
            if (enabled) {
                R.color.c_bright_cyan
            } else {
                R.color.utils_light_grayish_blue_alpha
            }
        ).setRadius(5f).apply(this)
    }

    override
    fun requestFeedbackText(onSubmit: (String) -> Unit) {

        context.showCosmosBottomSheetDlg { dialog ->
            icon.setColorFilter(ColorUtils.getColor(context, R.color.c_grayish_blue_d1))

            disagreeText.apply {
                setTextColor(ColorUtils.getColor(context, R.color.c_very_dark_grayish_blue_ar60))
                withDefaultGradientCornerRadius(
                    ShapeBackgrounds.gradientStrokeColor(R.color.utils_dark_grayish_blue_ar16)
                ).apply(this)
            }

            agreeText.text = context.getString(R.string.utils_apply_account_drop)
            disagreeText.text = context.getString(R.string.utils_terminate_cancel)
            title.text = context.getString(R.string.utils_please_tell_us_reason)

            ScrollRadioGroupBinding.inflate(
                context.inflater,
                context.createFrame(),
                false
            ).apply {

                // Adds one radio button per array entry, in array order. Each button's child index
                // later identifies which option was chosen.
                context.resources.getStringArray(R.array.utils_cancel_feedback).forEach {
                    group.addView(
                        RadioButtonFeedbackBinding
                            .inflate(group.context.inflater, group, false)
                            .root
                            .apply {
                                text = it
                            }
                    )
                }

                content.addView(root)

                // feedbackContent starts empty. curIndex starts at -2, which matches no child
                // index, so the last-option check fails until a button is checked.
                var feedbackContent = ""
                var curIndex = -2

                // This is a lazy Sequence over group.children, so it is re-evaluated on each find.
                // A child that is not a RadioButton pairs with null.
                val buttonPairs = group.children.mapIndexed { index, view ->
                    index to view as? RadioButton
                }

                with(agreeText) {
                    // The button starts disabled. The first check in the group enables it, and
                    // nothing disables it again.
                    setAgreeEnabled(false)
                    setOnClickListener {
                        // The input is read again at submit time because typing does not fire the
                        // check listener. For example, with 5 options, curIndex 4 and a non-empty
                        // input send the typed text; otherwise the stored feedbackContent is sent.
                        if (curIndex == group.childCount - 1 && input.text.isNotEmpty()) {
                            feedbackContent = input.text.toString()
                        }
                        onSubmit(feedbackContent)

                        dialog.dismissSafely()
                    }
                }
                with(disagreeText) {
                    setOnClickListener {
                        dialog.dismissSafely()
                    }
                }

                group.setOnCheckedChangeListener { _, id ->
                    agreeText.setAgreeEnabled(true)
                    // The checked view id is matched against each button's id to find its
                    // position. An id with no match leaves curIndex and feedbackContent unchanged.
                    buttonPairs.find { it.second?.id == id }
                        ?.let { (index, radio) ->
                            curIndex = index
                            // the input only takes part when the last option is checked
                            val inputView = input.findViewIf {
                                index == group.childCount.dec()
                            }
                            // A null result means the input does not take part, so the keyboard is
                            // hidden. Otherwise the keyboard is opened on the input after a delay.
                            if (inputView == null) {
                                KeyboardUtils.hideKeyboard(this@showCosmosBottomSheetDlg.root)
                            } else {
                                KeyboardUtils.showKeyboardDelayed(inputView)
                            }

                            // On the last option, typed text wins over the option's label. For
                            // example, with 5 options and index 4, an empty input gives the label
                            // instead. A null radio gives an empty string.
                            feedbackContent = when {
                                index == group.childCount.dec() && input.text.isNotEmpty() ->
                                    input.text

                                else -> radio?.text
                            }?.toString() ?: ""
                        }
                }
            }
        }
    }

    override
    fun showFeedbackDialog(onApplyCancel: () -> Unit) {
        context.showCosmosBottomSheetDlg { dialog ->

            icon.setColorFilter(ColorUtils.getColor(context, R.color.c_grayish_blue_d1))

            title.text = context.getString(R.string.utils_cancel_account_tip)

            // The height is capped at 210dp, and ScrollingMovementMethod lets longer text scroll
            // inside the view.
            content.addView(TextView(context)
                .apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    maxHeight = DimenUtils.dpToPx(context, 210)
                    textSize = 14f
                    setLineSpacing(DimenUtils.dpToPxFloat(context, 5), 1f)
                    movementMethod = ScrollingMovementMethod.getInstance()

                    setTextColor(ColorUtils.getColor(context, R.color.utils_very_dark_violet))

                    text = context.getString(R.string.utils_cancel_account_explanation)
                })

            // The checkbox is shown and reset to unchecked each time the dialog opens. Its state
            // alone decides whether the agree button works.
            agreeCheck.apply {
                visibility = View.VISIBLE
                isChecked = false
                text = context.getString(R.string.utils_agree_notes_of_account_drop)

                setOnCheckedChangeListener { _, isChecked ->
                    agreeText.apply {
                        this.isClickable = isChecked
                        setAgreeEnabled(isChecked)
                    }
                }
            }

            agreeText.apply {
                text = context.getString(R.string.utils_next_step)
                setOnClickListener {
                    onApplyCancel()
                    dialog.cancel()
                }

                setAgreeEnabled(false)
            }

            disagreeText.apply {
                text = context.getString(R.string.utils_cancel)

                withDefaultGradientCornerRadius(
                    ShapeBackgrounds.gradientStrokeColor(R.color.utils_dark_grayish_blue_ar16)
                ).apply(this)

                setOnClickListener {
                    dialog.cancel()
                }
            }
        }
    }

}
