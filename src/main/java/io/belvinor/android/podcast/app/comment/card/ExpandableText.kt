/*
 * Decides whether a comment's text view shows all its lines or a shortened eight-line form, and
 * reports each state it applies through onStateChange. A state passed in through bindText is
 * applied as given. Otherwise the text is measured and collapsed once it lays out to more than
 * maxLines lines. When expandable is true the text stays unlimited, and bindText and
 * toggleCollapse do nothing.
 */
package io.belvinor.android.podcast.app.comment.card

import android.widget.TextView
import io.belvinor.android.podcast.model.wrapper.model.CollapseState
import io.belvinor.android.sdk.ktx.widget.makeStaticLayout as getLayout
import io.belvinor.android.sdk.ktx.view.onTextClicked

internal class ExpandableText(
    private val textView: TextView,
    private val expandable: Boolean,
    private val onStateChange: (CollapseState) -> Unit
) {

    companion object

    private var text: String? = null

    val maxLines = 15
    private val collapsedLines = 8

    private var collapseState = CollapseState.INVALID

    init {
        if (expandable) {
            applyCollapseState(collapseState)
        } else {
            textView.onTextClicked { collapseIfOverflow() }
        }
    }

    private fun applyMaxLines(collapsed: Boolean) {
        textView.maxLines = if (collapsed) collapsedLines else Int.MAX_VALUE
    }

    private fun applyCollapseState(state: CollapseState) {
        collapseState = state
        val collapsed = state == CollapseState.COLLAPSED
        applyMaxLines(collapsed) // 修改属性
        textView.post {
            // 下一帧再设置一次
            applyMaxLines(collapsed)
        }
        onStateChange.invoke(state)
    }

    /**
     * Acts only while the state is still INVALID and the view has a width to measure against, so
     * text bound before layout is measured later, on a text tap. Example: 20 measured lines exceed
     * 15 and the view drops to 8 lines, while 12 lines leave it unchanged.
     */
    private fun collapseIfOverflow() {
        if (collapseState != CollapseState.INVALID) return
        if (textView.width <= 0) return
        val text = text.takeIf { it.isNullOrEmpty().not() } ?: return
        val oldLineCount = textView.getLayout(text).lineCount
        if (oldLineCount > maxLines) {
            applyCollapseState(CollapseState.COLLAPSED)
        }
    }

    /**
     * Returns true only when this call collapses the text; from INVALID nothing changes.
     */
    fun toggleCollapse(): Boolean {
        if (expandable) return false
        var result: Boolean
        when (collapseState) {
            CollapseState.COLLAPSED -> {
                applyCollapseState(CollapseState.NOT_COLLAPSED)
                result = false
            }
            CollapseState.NOT_COLLAPSED -> {
                applyCollapseState(CollapseState.COLLAPSED)
                result = true
            }
            else -> {
                result = false
            }
        }
        return result
    }

    fun bindText(text: String, collapseState: CollapseState) {
        if (expandable) return
        when {
            collapseState != CollapseState.INVALID -> {
                if (collapseState != this.collapseState) {
                    applyCollapseState(collapseState)
                }
                this.text = text
            }
            // New text with no known state resets to INVALID and is measured; the same text bound
            // again is left alone.
            this.text != text -> {
                this.text = text
                applyCollapseState(CollapseState.INVALID)
                collapseIfOverflow()
            }
            else -> Unit
        }
    }
}
