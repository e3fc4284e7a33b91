/*
 * Fills the debug haptic layout with one row per feedback constant and fires every row once.
 * populate builds HapticRow objects from the two constant lists and adds each row's view to
 * layContent. It then posts a pass that calls runHaptic on each row. Each row shows its label, a
 * test button that repeats the same feedback, and a colored status text. Constants in the second
 * list count as supported only on API 27 or newer.
 */
package io.belvinor.android.podcast.app.debug.haptic.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.HapticFeedbackConstants
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.ActivityDebugHapticBinding
import io.belvinor.android.podcast.app.binding.LayoutDebugHapticItemBinding
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.inflateContainer
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.sdk.ktx.content.color

class HapticTestPanel {

    fun populate(binding: ActivityDebugHapticBinding) {
        // create items
        val rows = mutableListOf<HapticRow>()
        // Rows from this list are always marked supported.
        HAPTIC_CONSTANTS.forEach { (constant, name) ->
            val row = HapticRow(binding.getContext(), constant, name, true)
            rows.add(row)
            binding.layContent.addView(row.root)
        }
        HAPTIC_CONSTANTS_API27.forEach { (constant, name) ->
            val row = HapticRow(binding.getContext(), constant, name, Build.VERSION.SDK_INT >= 27)
            rows.add(row)
            binding.layContent.addView(row.root)
        }

        // run all feedback
        binding.layContent.post {
            // Runs from a message posted to layContent, so it happens after populate returns and
            // every row is already in the view hierarchy.
            rows.forEach {
                it.runHaptic()
            }
        }
    }

    companion object {
        /**
         * Each pair holds the constant passed to performHapticFeedback and the label shown in its
         * row.
         */
        private val HAPTIC_CONSTANTS: List<Pair<Int, String>> = listOf(
                HapticFeedbackConstants.LONG_PRESS to "long press",
                HapticFeedbackConstants.CLOCK_TICK to "clock tick",
                HapticFeedbackConstants.CONTEXT_CLICK to "context click",
                HapticFeedbackConstants.KEYBOARD_TAP to "keyboard tap",
                HapticFeedbackConstants.VIRTUAL_KEY to "virtual key"
        )

        // only supported from API 27
        @SuppressLint("InlinedApi")
        private val HAPTIC_CONSTANTS_API27: List<Pair<Int, String>> = listOf(
                HapticFeedbackConstants.KEYBOARD_PRESS to "keyboard press",
                HapticFeedbackConstants.KEYBOARD_RELEASE to "keyboard release",
                HapticFeedbackConstants.TEXT_HANDLE_MOVE to "text handle move",
                HapticFeedbackConstants.VIRTUAL_KEY_RELEASE to "virtual key release"
        )
    }

    // bind layout items
    private class HapticRow(
            private val context: Context,
            private val hapticConstant: Int,
            private val label: String,
            private val supported: Boolean
    ) {
        /**
         * Inflated during construction, before root and statusView, which read from it;
         * inflateBinding can use context and label because constructor properties are set first.
         */
        private val binding: LayoutDebugHapticItemBinding = inflateBinding()
        val root: ConstraintLayout = binding.root
        private val statusView: TextView = binding.tvStatus

        /**
         * attachToParent is false; populate adds root to layContent itself.
         */
        private fun inflateBinding() = LayoutDebugHapticItemBinding.inflate(context.inflater, context.inflateContainer, false).apply {
            tvName.text = label
            btnTest.setOnClickListener {
                runHaptic()
            }
        }

        fun runHaptic() {
            val result = if (supported) {
                // FLAG_IGNORE_GLOBAL_SETTING asks for the feedback even when the system haptic
                // setting is off; the returned boolean says whether the view performed it.
                root.performHapticFeedback(hapticConstant, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
            } else {
                false
            }
            statusView.setTextColor(binding.getContext().color(
                    if (result) R.color.slightly_desaturated_lime_green else R.color.bright_red,
            ))
            // There are three outcomes: true gives green "success", false on a supported row gives
            // red "fail", and an unsupported row gives the red version message.
            statusView.text = if (result) "success" else if (supported) "fail" else "system version too low to support $label"
        }
    }
}
