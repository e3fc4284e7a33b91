/*
 * Wires the search text field to two presenters. Completed searches go to the HistoryView through
 * `updateParam`. Partial input goes to the auto-complete list built by AutoCompleteBinder, unless
 * the search comes from a podcast. The hint is set first, then listeners and Rx subscriptions for
 * the IME action, focus, touch, debounced text, back and clear button.
 */
package io.belvinor.android.podcast.app.discover.search

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import io.belvinor.android.podcast.app.binding.SearchLayoutBinding
import io.belvinor.android.podcast.app.search.index.model.SearchParam
import io.belvinor.android.podcast.app.search.view.HistoryView
import io.belvinor.android.podcast.app.search.view.SearchInputView
import io.belvinor.android.podcast.app.search.view.SearchListView
import io.belvinor.android.podcast.utils.format.KeyboardUtils
import io.belvinor.android.podcast.utils.rxbinding.context
import java.util.concurrent.TimeUnit

class SearchInputBinder(
  private val binding: SearchLayoutBinding,
  private val presenter: HistoryView,
) {

  fun bind(
    isFromPodcast: Boolean,
    searchCommonView: SearchInputView,
    presupposition: String,
  ) {
    binding.updateHint(isFromPodcast, presupposition)
    binding.setupListener(
      autoCompletePresenter = AutoCompleteBinder(binding).createAutoCompletePresenter(
        presenter,
        searchCommonView,
      ),
      isFromPodcast,
      presupposition
    )
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun SearchLayoutBinding.setupListener(
    autoCompletePresenter: SearchListView,
    isFromPodcast: Boolean,
    presupposition: String,
  ) {
    // Links the history presenter to the auto-complete list view, so its results reach that list.
    presenter.setResultCallback(autoCompletePresenter)
    // When the field is empty and a preset exists, the preset is also written into the field. For
    // example, an empty field with preset "jazz" becomes "jazz" and `SearchParam.create("jazz",
    // true)` is sent. When both are empty, or create returns null, nothing is sent.
    etKeywords.setOnEditorActionListener { view, i, _ ->
      if (i == EditorInfo.IME_ACTION_SEARCH) {
        // Fall back to the preset keywords when the input is empty
        (view.text.toString().ifEmpty { null } ?: presupposition.ifEmpty { null }?.also {
          view.setText(it)
        })?.let { s ->
          SearchParam.create(s, true)?.also {
            presenter.updateParam(it)
            etKeywords.clearFocus()
          }
        }
        // The search action is consumed even when no search was started.
        true
      } else {
        false
      }
    }

    // Gaining focus shows the keyboard after a delay, and losing focus hides it.
    etKeywords.focusChanges()
      .doOnNext { keyboardVisible ->
        if (keyboardVisible) {
          KeyboardUtils.showKeyboardDelayed(etKeywords)
        } else {
          KeyboardUtils.hideKeyboard(etKeywords)
        }
      }
      .subscribe()

    // Returns false so the text field still handles the touch itself. On finger up, outside
    // podcast mode, the auto-complete list is refreshed with the current text.
    etKeywords.setOnTouchListener { _, event ->
      when (event.action) {
        MotionEvent.ACTION_UP -> {
          if (!isFromPodcast) {
            autoCompletePresenter
              .updateParam(
                SearchParam.create(etKeywords.text.toString())
              )
          }
        }
      }
      false
    }

    // RxBinding's textChanges also emits the current text on subscribe, so the clear icon starts
    // in the right state. The 100 ms debounce on the main thread turns fast typing of "abc" into
    // one emission of "abc". Text set while the field is unfocused does not query auto-complete.
    etKeywords.textChanges()
      .debounce(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
      .doOnNext {
        ivClear.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        if (etKeywords.isFocused && !isFromPodcast) {
          autoCompletePresenter
            .updateParam(SearchParam.create(it.toString()))
        }
      }
      .subscribe()

    // Runs after the focus subscription, so the keyboard is shown for this initial focus.
    etKeywords.requestFocusFromTouch()

    tvBackButton.clicks()
      .doOnNext { presenter.clearHistory() }
      .subscribe()

    ivClear.clicks()
      .doOnNext {
        // The empty text reaches the debounced text stream, which then hides the clear icon.
        etKeywords.setText("")
        etKeywords.requestFocusFromTouch()
      }
      .subscribe()
  }

  private fun SearchLayoutBinding.updateHint(
    isFromPodcast: Boolean,
    presupposition: String,
  ) {
    etKeywords.hint = if (isFromPodcast) {
      context.getString(R.string.search_keywords_hint_in_podcast)
    } else {
      presupposition.ifEmpty { null } ?: context.getString(
        R.string.search_keywords_hint
      )
    }
  }
}
