/*
 * Wires up the subscription screen. createPresenter builds a toolbar view, a model and a presenter
 * over one PodShareBinding, hands them to ListBinder for the list, and then attaches the toolbar
 * click handlers. Back finishes the host activity, share and cancel turn the presenter's edit mode
 * on and off, and more opens a bottom dialog. In that dialog, the sort row opens a second dialog
 * of sort modes, and the view-mode row updates itself in place from the presenter.
 */
package io.belvinor.android.podcast.app.subscribe

import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.PodShareBinding
import io.belvinor.android.podcast.app.binding.ShareSheetBinding
import io.belvinor.android.podcast.app.subscribe.contract.SubscribePresenter
import io.belvinor.android.podcast.app.subscribe.model.SubscribeModel
import io.belvinor.android.podcast.app.subscribe.presenter.SubscribePresenterImpl
import io.belvinor.android.podcast.app.feed.layoutstyle.ListBinder
import io.belvinor.android.podcast.utils.rxbinding.activity
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.dialog.multiChoicesDialog
import io.belvinor.android.podcast.utils.view.dialog.showSafely as showSheetSafely
import io.belvinor.android.podcast.utils.view.performHaptic

class SubscribeController {

    /**
     * The model and presenter given to ListBinder are the same instances the toolbar uses, so the
     * list and the toolbar work through one shared model and presenter.
     */
    fun createPresenter(binding: PodShareBinding): SubscribePresenter {
        val view = SubscribeToolbarView(binding)
        val model = SubscribeModel()
        val presenter = SubscribePresenterImpl(view, model)
        ListBinder().bind(binding, model, presenter)
        bindClicks(binding, presenter)
        return presenter
    }

    private fun bindClicks(binding: PodShareBinding, presenter: SubscribePresenter) {
        val toolbar = binding.toolbar
        toolbar.backButton.clicks().doOnNext { toolbar.finishActivity() }.subscribe()
        toolbar.shareButton.clicks().doOnNext { toolbar.onShareClick(presenter) }.subscribe()
        toolbar.cancelText.clicks().doOnNext { toolbar.onCancelClick(presenter) }.subscribe()
        toolbar.moreButton.clicks().doOnNext { toolbar.onMoreClick(presenter, this, binding) }.subscribe()
    }

    /**
     * Each row passes a fixed SortMode to changeSortMode, and no row here is marked as the current
     * one, so choosing the active mode again still calls changeSortMode.
     */
    private fun showMoreMenu(binding: PodShareBinding, presenter: SubscribePresenter) {
        binding.context.multiChoicesDialog {
            selection {
                setTitleResId(R.string.sort_by_subscribe_desc)
                setOnClickAction { presenter.changeSortMode(SubscribePresenter.SortMode.SUBSCRIBE_DESC) }
            }
            selection {
                setTitleResId(R.string.sort_by_update_desc)
                setOnClickAction { presenter.changeSortMode(SubscribePresenter.SortMode.UPDATE_DESC) }
            }
        }.showSheetSafely()
    }

    /**
     * If no activity can be reached from the binding, the back click does nothing.
     */
    private fun ShareSheetBinding.finishActivity() {
        activity?.finish()
    }

    /**
     * Entering edit mode also plays haptic feedback on the toolbar root, but leaving it through
     * cancel does not.
     */
    private fun ShareSheetBinding.onShareClick(presenter: SubscribePresenter) {
        presenter.setEditMode(true)
        root.performHaptic()
    }

    private fun ShareSheetBinding.onCancelClick(presenter: SubscribePresenter) {
        presenter.setEditMode(false)
    }

    private fun ShareSheetBinding.onMoreClick(
        presenter: SubscribePresenter, controller: SubscribeController, binding: PodShareBinding
    ) {
        context.multiChoicesDialog {
            setTitleRes(R.string.more)
            selection {
                setIconRes(R.drawable.ic_system_nav_bar_subscription_sort)
                setTitleResId(R.string.subscribe_list_more_choice_sort)
                // The row's value shows the current sort mode.
                text = presenter.getSortModeText()
                setOnClickAction { controller.showMoreMenu(binding, presenter) }
            }
            selection {
                // getStyleIcon gives a pair: first is the icon resource and second is the value
                // text, which may be null.
                presenter.getStyleIcon().let {
                    setIconRes(it.first)
                    setTitleResId(R.string.subscribe_list_more_choice_view_mode)
                    text = it.second
                    // On click, notifyDismissed runs first and getStyleIcon is read again after
                    // it. The row therefore shows the pair current after that call, not the one
                    // captured when the dialog opened. A null text becomes an empty value, and the
                    // handler returns false to the dialog.
                    setOnClick { updater ->
                        presenter.notifyDismissed()
                        presenter.getStyleIcon().let { style ->
                            updater.setIcon(style.first)
                            updater.setValue(style.second.orEmpty())
                        }
                        false
                    }
                }
            }
        }.showSheetSafely()
    }
}
