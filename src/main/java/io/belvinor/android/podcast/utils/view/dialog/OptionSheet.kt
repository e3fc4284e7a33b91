/*
 * Builds a bottom-sheet list of options. Callers configure Choice objects through addChoice or
 * selection, and bindTo later renders them into a sheet view that holds a title, a row container
 * and a cancel button. Choices with no title or no click handler are dropped when added, so the
 * click path can assume a handler exists. Each row is wrapped in a ChoiceView that the handler
 * receives, so the handler can change that row's icon or value in place, and the handler's return
 * value decides whether the sheet closes.
 */
package io.belvinor.android.podcast.utils.view.dialog

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.belvinor.android.podcast.utils.R
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.view.createFrame
import io.belvinor.android.podcast.utils.view.getInflater
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.podcast.utils.viewbinding.MultiChoicesItemBinding
import io.belvinor.android.sdk.ktx.view.viewIf

class OptionSheet {

    /**
     * Defaults to the sort title. bindTo reads it once, so later changes do not reach a view that
     * is already bound.
     */
    @get:StringRes var titleRes: Int = R.string.utils_sort

    /**
     * Holds only choices that passed isValid, in the order they were added, and bindTo renders
     * rows in this order.
     */
    private val choices = mutableListOf<Choice>()

    fun addChoice(block: Choice.() -> Unit) {
        val choice = Choice().apply(block)
        if (choice.isValid()) {
            choices.add(choice)
        }
    }

    /*
     * The builder calls the callers use.
     */
    fun selection(block: Choice.() -> Unit) = addChoice(block)

    /**
     * The titleRes property already produces a JVM setter named setTitleRes, so this function
     * needs another JVM name to avoid a signature clash.
     */
    @JvmName("titleResOf")
    fun setTitleRes(@StringRes res: Int) {
        titleRes = res
    }

    fun bindTo(view: View, dialog: BottomSheetDialog) {
        view.findViewById<TextView>(R.id.tvTitle).setText(titleRes)

        // Each choice gets a freshly inflated row whose throttled clicks reach onChoiceClicked,
        // and each row is appended to layChoices.
        choices.forEach { choice ->
            val choiceView = ChoiceView(dialog, inflateChoice(view.context, choice))
            choiceView.view.throttleClicks()
                .subscribe {
                    onChoiceClicked(choice, choiceView, dialog, it)
                }
            view.findViewById<LinearLayout>(R.id.layChoices).addView(choiceView.view)
        }

        view.findViewById<View>(R.id.tvCancel)
            .throttleClicks()
            .subscribe {
                onCancelClicked(dialog, it)
            }
    }

    class Choice {

        var title: String? = null

        @get:ColorInt var textColor: Int? = null

        @get:DrawableRes var iconRes: Int? = null

        private var onClickHandler: ((ChoiceView) -> Boolean)? = null

        /**
         * An explicit tint wins. Otherwise the default colour resource set by useBrightCyanTint is
         * resolved on each read. With neither, this is null and no filter is applied.
         */
        @get:ColorInt var tint: Int? = null
            get() {
                return field ?: defaultTintRes?.let { ResourceUtils.getColor(it) }
            }

        @get:ColorRes
        private var defaultTintRes: Int? = null

        fun useBrightCyanTint() {
            defaultTintRes = R.color.c_bright_cyan
        }

        /** The value shown at the row's end, such as the current mode. */
        var text: String? = null
        /**
         * When false, the row is still shown, but clicks on it are ignored and the sheet stays
         * open.
         */
        var enabled = true

        var titleResId: Int? = null

        /**
         * A string resource, when set, takes priority over title. If both are null, the choice
         * fails isValid and is never added.
         */
        val titleText: String?
            get() = titleResId?.let(ResourceUtils::getString) ?: title

        private var animationSetup: ((LottieAnimationView) -> Unit)? = null

        fun setTitleResId(@StringRes res: Int) {
            titleResId = res
        }

        fun setIconRes(@DrawableRes res: Int) {
            iconRes = res
        }

        /** Sets [tint] to a resolved colour, as the studio and podcast menus call it. */
        fun setTintRes(@ColorInt color: Int) {
            tint = color
        }

        /** Sets [textColor] to a resolved colour. */
        fun setTextColorRes(@ColorInt color: Int) {
            textColor = color
        }

        /**
         * Wraps a plain action in a handler that always returns true, so the sheet closes after
         * the action runs.
         */
        fun setOnClickAction(block: () -> Unit) {
            setOnClick { block();true }
        }

        fun setOnClick(block: (ChoiceView) -> Boolean) {
            onClickHandler = block
        }

        val animation: ((LottieAnimationView) -> Unit)?
            get() = animationSetup

        fun hasIcon() = iconRes != null || animationSetup != null

        val onClick: ((ChoiceView) -> Boolean)?
            get() = onClickHandler

        fun isValid(): Boolean {
            return titleText != null && onClickHandler != null
        }
    }

    /**
     * A handle to one rendered row, passed to the click handler. setIcon and setValue make the
     * matching view visible before updating it.
     */
    class ChoiceView(
        private val dialog: BottomSheetDialog,
        private val binding: MultiChoicesItemBinding
    ) {

        val view: View
            get() = binding.root

        fun setIcon(@DrawableRes icon: Int) {
            binding.icon.visibility = VISIBLE
            binding.icon.setImageResource(icon)
        }

        fun setValue(value: String) {
            binding.value.visibility = VISIBLE
            binding.value.text = value
        }
    }

    private fun inflateChoice(context: Context, choice: Choice): MultiChoicesItemBinding {
        return MultiChoicesItemBinding.inflate(context.getInflater(), context.createFrame(), false).apply {
            iconLayout.visibility = if (choice.hasIcon()) VISIBLE else GONE
            icon.viewIf { choice.iconRes != null }?.apply {
                setImageResource(choice.iconRes!!)
            }
            lottieIcon.viewIf { choice.animation != null }?.apply {
                choice.animation!!(this)
            }
            // The tint is applied only to the static icon, not to the Lottie view.
            choice.tint?.let { tint ->
                icon.setColorFilter(tint, PorterDuff.Mode.SRC_IN)
            }
            value.viewIf { choice.text != null }?.apply {
                text = choice.text
            }
            title.text = choice.titleText
            choice.textColor?.let { title.setTextColor(it) }
        }
    }

    /**
     * The non-null assertion relies on addChoice keeping only choices with a handler. For example,
     * setOnClick { false } runs the handler but leaves the sheet open, so the handler can update
     * the row through updater.
     */
    private fun onChoiceClicked(selection: Choice, updater: ChoiceView, dialog: BottomSheetDialog, event: Unit) {
        if (selection.enabled) {
            // The handler returns true when the sheet should close.
            if (selection.onClick!!(updater)) {
                dialog.dismiss()
            }
        }
    }

    private fun onCancelClicked(dialog: BottomSheetDialog, event: Unit) {
        dialog.dismiss()
    }
}
