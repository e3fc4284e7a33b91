/*
 * Connects the comment input views to a presenter. Clicks become presenter calls or focus changes,
 * an activity pause saves a draft, and keyboard visibility updates the page margin, the presenter
 * and the vRvBlock overlay. The markTime checkbox and the text field are kept in step about a
 * leading mark-time prefix. A local flag stops their two listeners from feeding back into each
 * other. A text watcher shows a remaining-character counter near the 2000 limit.
 */
package io.belvinor.android.podcast.app.comment.input2

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.CommentsBinding
import io.belvinor.android.podcast.app.comment.CommentCountSource
import io.belvinor.android.podcast.app.comment.CommentInputActions
import io.belvinor.android.podcast.utils.format.KeyboardUtils
import io.belvinor.android.podcast.utils.format.showToast as toast
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.activity.ActivityLifecycleEvent
import io.belvinor.android.podcast.utils.view.activity.findActivityFromView
import io.belvinor.android.podcast.utils.view.activity.lifecycleEvents
import io.belvinor.android.podcast.utils.view.activity.observeKeyboardVisibility
import io.belvinor.android.sdk.ktx.content.getColorCompat
import io.belvinor.android.sdk.ktx.view.visibleIf

class CommentInputBinder {

    /**
     * Both send and saveDraft read the text through this, so they get the same
     * rawTextRemovingMarkTime value.
     */
    private fun CommentsBinding.rawCommentText(): String =
        etCommentInput.rawTextRemovingMarkTime

    fun bind(binding: CommentsBinding, presenter: CommentInputActions, page: CommentInputView) {
        with(binding) {
            ivBack.clicks()
                .doOnNext { presenter.close() }
                .subscribe()
            layCollapsedInput.clicks()
                .doOnNext { presenter.openInput() }
                .subscribe()
            layEtInputContainer.clicks()
                .doOnNext { etCommentInput.requestFocus() }
                .subscribe()
            tvSend.clicks()
                .filter { tvSend.isEnabled }
                .doOnNext {
                    // The limit is checked on the full field text, mark time included. For
                    // example, 2001 characters show the toast and nothing is sent.
                    if (etCommentInput.text?.toString().orEmpty().length <= 2000) {
                        presenter.send(rawCommentText())
                    } else {
                        rlRoot.toast(getContext().getString(R.string.input_number_over_limit_tip))
                    }
                }
                .subscribe()

            // On pause, the unsent text is handed to the presenter as a draft, so it is
            // not lost.
            findActivityFromView(rlRoot)?.lifecycleEvents()
                ?.filter { it == ActivityLifecycleEvent.PAUSE }
                ?.doOnNext { presenter.saveDraft(rawCommentText()) }
                ?.subscribe()
            // vRvBlock is visible only while the keyboard is open, so a tap on it hides the
            // keyboard.
            vRvBlock.clicks().doOnNext { KeyboardUtils.hideKeyboard(rlRoot) }.subscribe()
            // Each visibility change runs all three updates in this order.
            getContext().observeKeyboardVisibility { isVisible, height ->
                page.updateExpandMargin(isVisible, height)
                presenter.onKeyboardVisibilityChanged(isVisible)
                vRvBlock.isVisible = isVisible
            }

            // Set while the checkbox is synced from the text, so the listener does not edit the text back
            var checkedChanging = false
            markTime.setOnCheckedChangeListener { _, isChecked ->
                val text = markTimeText.text.toString().takeIf { !checkedChanging && it.isNotBlank() }
                text?.let {
                    if (isChecked) {
                        etCommentInput.prependText(it)
                    } else if (etCommentInput.headMarkTime == markTimeText.text.toString()) {
                        etCommentInput.removeHeadMarkTime()
                    }
                }
            }
            etCommentInput.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Setting isChecked below fires the checked listener. With the flag set,
                        // that listener sees null text and does nothing, instead of prepending or
                        // removing text during this edit.
                        checkedChanging = true
                        markTime.isChecked =
                            etCommentInput.headMarkTime == markTimeText.text.toString()
                        checkedChanging = false

                        s?.let {
                            // For example, 1995 characters give 5, shown in black_ar60. 2003
                            // characters give -3, shown in bright_red. The counter is shown only
                            // when remain is at most 10.
                            val remain = 2000 - it.length
                            remainWords.visibleIf { remain <= 10 }?.apply {
                                setTextColor(
                                    context.getColorCompat(if (remain < 0) R.color.bright_red else R.color.black_ar60)
                                )
                                text = remain.toString()
                            }
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                }
            )
            // Only presenters that also implement CommentCountSource drive the mark color.
            if (presenter is CommentCountSource) {
                presenter.countObservable
                    .doOnNext { etCommentInput.setMarkColor(it) }
                    .subscribe()
            }
        }
    }
}
