/*
 * Builds a set of filter labels, each holding a string resource and a list of filter values, and
 * keeps at most one of them selected. Tapping an unselected label reports a filter event, hands
 * its index and values to the caller, then selects it. Tapping the selected label does nothing.
 * Selection decides each label's text and background colours, and both selectLabel and
 * setThemeColor repaint them.
 */
package io.belvinor.android.podcast.app.podcast.view.fragment.list.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.applyPageInfo
import io.belvinor.android.podcast.app.singleton.event.getPageInfoOfView
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds.roundRectFillAttr
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.sdk.ktx.graphics.withAlpha
import io.belvinor.android.sdk.ktx.content.getCompatColor

class FilterLabelLayout : LinearLayoutCompat {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Starts as the default theme colour until setThemeColor replaces it.
     */
    private var themeColor: Int = context.getCompatColor(R.color.default_theme_color)

    /**
     * Labels are added after any existing children. The callback index is the position in
     * labelList, which matches the child position used by selectLabel only if the layout started
     * empty.
     */
    fun setLabels(
        labelList: List<Pair<Int, List<String>>>,
        onLabelClickListener: (Int, List<String>) -> Unit
    ) {
        labelList.forEachIndexed { index, (name, labels) ->
            val label = LayoutInflater.from(context)
                .inflate(R.layout.view_holder_podcast_filter_label, this, false)
            addView(label)

            // A label whose root is not a TextView is still added but gets no text, tag or click
            // handling.
            if (label is TextView) {
                label.setText(name)
                // The label keeps its filter values in its tag
                label.tag = labels

                label.setOnClickListener {
                    handleLabelClick(index, onLabelClickListener, it)
                }
            }
        }
    }

    private fun handleLabelClick(
        index: Int,
        onLabelClickListener: (Int, List<String>) -> Unit,
        label: View
    ) {
        // If the tag is not a List, tracking and the callback are skipped, but the label is still
        // selected.
        if (!label.isSelected) {
            val labels = (label.tag as? List<String>)
            labels?.let {
                trackFilter(it)
                onLabelClickListener(index, it)
            }
            selectLabel(index)
        }
    }

    /**
     * Every child other than the one at position is deselected. A position with no matching child,
     * such as -1, clears all selections.
     */
    fun selectLabel(position: Int) {
        children.forEachIndexed { index, view ->
            view.isSelected = index == position
        }

        refreshColors()
    }

    private fun trackFilter(labels: List<String>) {
        trackEvent {
            updateContentInfo {
                // For example, values [] are reported as ALL, and values [a, b] are reported as a.
                content = labels.firstOrNull() ?: "ALL"
            }
            addPageNames(this, getPageNamesOfView(this@FilterLabelLayout))
            getPageInfoOfView(this@FilterLabelLayout)?.let { applyPageInfo(it) }
            addClickEvent("list_episode_by_filter")
        }
    }

    fun setThemeColor(themeColor: Int) {
        // A value of 0 is ignored, which leaves both the stored colour and the label colours
        // unchanged.
        if (themeColor != 0) {
            this.themeColor = themeColor
            refreshColors()
        }
    }

    private fun refreshColors() {
        children.forEach {
            if (it is TextView) {
                it.setTextColor(
                    if (it.isSelected) {
                        themeColor
                    } else {
                        context.getCompatColor(R.color.c_very_dark_violet_ar60)
                    }
                )

                val backgroundColor = if (it.isSelected) {
                    // The selected background is the theme colour at 10% alpha behind text in the
                    // full theme colour.
                    themeColor.withAlpha(0.1f)
                } else {
                    context.getCompatColor(R.color.c_very_light_gray_a3_ar10)
                }
                roundRectFillAttr(backgroundColor)
                    .withDefaultCornerRadius()
                    .apply(it)
            }
        }
    }
}
