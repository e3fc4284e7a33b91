/*
 * Adds sorting and theme tinting to an episode search bar. bind goes through bindSort, which makes
 * taps on the toggle open a two-option sort dialog. It also registers a page listener that retints
 * the search and toggle icons with each reported color.
 */
package io.belvinor.android.podcast.app.podcast.view

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.View
import androidx.core.widget.TextViewCompat
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.EpisodeSearchBarBinding
import io.belvinor.android.podcast.app.podlist.contract2.EpisodeView
import io.belvinor.android.podcast.utils.format.createColorStateList
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.dialog.multiChoicesDialog
import io.belvinor.android.podcast.utils.view.dialog.showSafely
import io.belvinor.android.sdk.ktx.content.colorOf

class SortToggleBinder {

    fun bind(binding: EpisodeSearchBarBinding, presenter: EpisodeView) {
        binding.bindSort(presenter)
    }

    @SuppressLint("CheckResult")
    private fun View.click(presenter: EpisodeView) {
        // Each click emission builds and shows a new dialog. The returned subscription is not
        // kept, which the lint suppression above allows.
        this.clicks().subscribe { showSortDialog(this, presenter) }
    }

    private fun showSortDialog(thisClick: View, presenter: EpisodeView) {
        thisClick.context
            .multiChoicesDialog {
                setTitleRes(R.string.pod_epi_sort_title)
                // The descending option passes true to setLoading and the ascending option passes
                // false, so the Boolean carries the chosen order.
                selection {
                    setTitleResId(R.string.pod_epi_sort_descend)
                    setOnClickAction {
                        presenter.setLoading(true)
                    }
                }
                selection {
                    setTitleResId(R.string.pod_epi_sort_ascend)
                    setOnClickAction {
                        presenter.setLoading(false)
                    }
                }
            }
            .showSafely()
    }

    private fun EpisodeSearchBarBinding.bindSort(presenter: EpisodeView) {
        tvToggleSort.click(presenter)
        // Runs on every color the presenter reports. The search icon takes the color for all
        // states.
        presenter.setPageListener {  color: Int ->
            TextViewCompat.setCompoundDrawableTintList(this.tvSearch, ColorStateList.valueOf(color))
            // Only the toggle's normal state follows the page color; its checked state stays
            // c_very_dark_violet.
            TextViewCompat.setCompoundDrawableTintList(this.tvToggleSort, createColorStateList(
                normalColor = color,
                checkedColor = context.colorOf(R.color.c_very_dark_violet)
            ))
        }
    }
}
