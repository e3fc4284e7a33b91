/*
 * Connects a playlist page's views to a PlaylistGridView presenter: the episode list with its row
 * holders, drag-to-reorder, the header buttons, and a pull gesture on the content panel. bind runs
 * three steps on the page binding: build the list, attach clicks and touch listeners, then give
 * the content panel its rounded top outline. The list built here is handed back to the presenter's
 * adapter, and the presenter also receives the one ItemTouchHelper so holders can reach it.
 * DragCallback keeps a drag's start until the settle animation ends, then reports the net move
 * once.
 */
package io.belvinor.android.podcast.app.playlist.edit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.EpisodePlaylistBinding
import io.belvinor.android.podcast.app.binding.PlaylistFooterBinding
import io.belvinor.android.podcast.app.binding.PlaylistEpisodeGuideBinding
import io.belvinor.android.podcast.app.binding.PlaylistPageBinding
import io.belvinor.android.podcast.app.binding.PlaylistStationBinding
import io.belvinor.android.podcast.app.binding.ViewHolderEpisodeMultiChoiceBinding
import io.belvinor.android.podcast.app.i.a.b.bindEpisodeEvents
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistGridView
import io.belvinor.android.podcast.app.playlist.guide.PlaylistFooterItem
import io.belvinor.android.podcast.app.playlist.guide.PlaylistGuideItem
import io.belvinor.android.podcast.app.playlist.guide.PlaylistHeaderItem
import io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager
import io.belvinor.android.podcast.app.playlist.holder.EditableEpisodeHolder
import io.belvinor.android.podcast.app.playlist.holder.PlaceholderHolder
import io.belvinor.android.podcast.app.playlist.holder.PresenterHolder
import io.belvinor.android.podcast.app.playlist.holder.SimpleEpisodeHolder
import io.belvinor.android.podcast.app.playlist.holder.SwipeEpisodeHolder
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.immersive.setPaddingToStatusBar
import io.belvinor.android.podcast.utils.view.activity.addGuard
import io.belvinor.android.podcast.utils.view.adapter.builder.ListItemAnimator as FadeItemAnimator
import io.belvinor.android.podcast.utils.view.adapter.builder.createSimple
import io.belvinor.android.podcast.utils.view.adapter.builder.swipe.SwipeItemTouchCallback
import io.belvinor.android.sdk.ktx.view.setOnClick as onClick
import io.belvinor.android.podcast.utils.view.dialog.showAlertDialogById
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.sdk.ktx.view.setScale
import com.jakewharton.rxbinding3.view.clicks

/**
 * Holds the ItemTouchHelper it creates, and that field is never cleared, so only the first list
 * bound through one instance gets a helper attached.
 */
class PlaylistEditBinder {

    fun bind(
        page: PlaylistViewImpl,
        presenter: PlaylistGridView
    ) {
        val binding = page.binding
        binding.bindRecyclerList(presenter)
        binding.bindActions(presenter, page)
        binding.applyRoundedOutline()
    }

    private fun PlaylistPageBinding.bindRecyclerList(presenter: PlaylistGridView) {
        val listStore = recyclerView.createSimple {
            model {
                disableAutoRefresh()
                // Items that are not EpisodeWrapper give null here.
                setTitleGetter { (it as? EpisodeWrapper)?.getEid() }
                // A view type of 11 for episodes while presenter.isMultiChoice() is true selects
                // the putFactory(11) holder; every other item keeps the adapter's own view type (0
                // for an episode, the class hash for a guide row) and falls to the registered or
                // first factories.
                setModel(presenter.getAdapter())
                setPositionFunction { data, viewType ->
                    if (data is EpisodeWrapper && presenter.isMultiChoice()) {
                        // For example, with multi-choice on, an episode whose adapter type is 0
                        // comes out as 11, so switching the mode changes the holder of every
                        // episode row.
                        11
                    } else {
                        viewType
                    }
                }
                // Each list the model publishes is also passed to presenter.submitList, so the
                // presenter holds the same list the adapter shows.
                setConfigurator { listeners.add { presenter.submitList(it) } }
            }
            viewHolder {
                enableStableIds()
                configureDefaultFactory {
                    // The three arguments are an illustration, a title string and a number that
                    // are passed through as given.
                    addTripleItem(
                        R.drawable.illustration_status_empty_playlist,
                        R.string.playlist_empty_title,
                        160
                    )
                }
                // Of the guide rows, only this holder gets the presenter; the other two are built
                // from their bindings alone.
                registerFactory<PlaylistFooterItem> { parent ->
                    PresenterHolder(PlaylistEpisodeGuideBinding.inflate(parent.inflater, parent, false), presenter)
                }
                registerFactory<PlaylistGuideItem> { parent ->
                    SimpleEpisodeHolder(PlaylistStationBinding.inflate(parent.inflater, parent, false))
                }
                registerFactory<PlaylistHeaderItem> { parent ->
                    PlaceholderHolder(PlaylistFooterBinding.inflate(parent.inflater, parent, false))
                }
                // getTouchHelper() is read each time a holder is made, so holders made before the
                // first notify may get a different value than later ones.
                putFactory(11) { parent ->
                    EditableEpisodeHolder(
                        ViewHolderEpisodeMultiChoiceBinding.inflate(parent.inflater, parent, false),
                        presenter.getTouchHelper(),
                        presenter.getSelectionHelper()
                    )
                }
                // Episode rows that no other factory claims use this swipe holder, which gets both
                // the touch helper and the presenter.
                setFirstFactory { parent ->
                    SwipeEpisodeHolder(
                        EpisodePlaylistBinding.inflate(parent.inflater, parent, false),
                        presenter.getTouchHelper(),
                        presenter
                    )
                }
            }
            list {
                // This runs on every notify; the animator settings are set again each time, while
                // the touch-helper install returns early after the first call.
                setOnNotify { recyclerView.run {
                    // The ItemTouchHelper is built on the first notify only; the presenter is given
                    // it before it is attached to the list.
                    installItemTouchHelper(this, presenter)
                    (itemAnimator as? FadeItemAnimator)
                        ?.run {
                            supportsChange = true
                            changeDuration = 0
                        }
                } }
            }
        }.build().requester()

        // The adapter that supplied the model now also gets the built requester, which closes the
        // loop between presenter and list.
        presenter.getAdapter().setAdapter(listStore)

        getContext().bindEpisodeEvents(
            requester = listStore,
            hostPresenter = presenter
        ) {
            // The selection manager's wrappers for this presenter are replaced with a list holding
            // only the value this callback receives.
            SelectionManager.setWrappers(presenter, listOf(it))
        }
    }

    /**
     * Null until the first notify; once set it stays set, which makes installItemTouchHelper a
     * one-time step.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    private fun installItemTouchHelper(rv: RecyclerView, presenter: PlaylistGridView) {
        if (itemTouchHelper != null) return
        // Only up and down drags are allowed; swiping is turned off in
        // DragCallback.isItemViewSwipeEnabled.
        val callback = DragCallback(presenter, ItemTouchHelper.UP or ItemTouchHelper.DOWN)
        val touchHelper = ItemTouchHelper(callback)
        presenter.setTouchHelper(touchHelper)
        itemTouchHelper = touchHelper
        touchHelper.attachToRecyclerView(rv)
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    private fun PlaylistPageBinding.bindActions(
        presenter: PlaylistGridView,
        page: PlaylistViewImpl
    ) {
        // One handler serves both the panel's own touches and its intercept hook, so a pull keeps
        // one gesture state even when it begins over a child such as the list.
        val touchHandler = PullToDismissTouchHandler(page, this, presenter, getContext())
        layContent.setOnTouchListener { _, event -> touchHandler.onTouchEvent(event) }
        layContent.setInterceptListener(touchHandler::onTouchEvent)

        ivMultiChoice.clicks().subscribe { onMultiChoiceClick(presenter) }
        tvClose.clicks().subscribe { onCloseClick(presenter) }
        tvDelete.clicks().subscribe { onDeleteClick(presenter) }
        tvClear.clicks().subscribe { onClearClick(presenter) }

        // A tap on the title hides the panel, the same result a finished pull can give.
        tvTitle.onClick { presenter.setPanelShown(false) }
        // The guard reports whether the panel is shown and also hides it when it is.
        getActivity()
            ?.addGuard { presenter.isPanelShown().also { isShown -> if (isShown) presenter.setPanelShown(false) } }
    }

    private fun onMultiChoiceClick(presenter: PlaylistGridView) {
        presenter.enterMultiChoice()
    }

    private fun onCloseClick(presenter: PlaylistGridView) {
        presenter.exitMultiChoice()
    }

    private fun onDeleteClick(presenter: PlaylistGridView) {
        presenter.removeSelected()
    }

    private fun PlaylistPageBinding.onClearClick(presenter: PlaylistGridView) {
        presenter.apply {
            // The dialog is built from tvClear's context, so it belongs to the page's window.
            tvClear.context.showAlertDialogById(
                messageRes = R.string.playlist_clear_all_double_check
            ) {
                setNegativeText(R.string.utils_think_about)
                // clearPlaylist() runs only after the positive button; cancelling leaves the list
                // as it is.
                setPositiveListener { clearPlaylist() }
            }
        }
    }

    private fun PlaylistPageBinding.applyRoundedOutline() {
        // The root is padded below the status bar before the outline is set.
        layRoot.setPaddingToStatusBar()
        // The path uses the view's current width and height each time the outline is requested, so
        // it follows size changes. Only the two top corners are rounded.
        layContent.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                val path = Path()
                // 12 dp is converted to pixels on every call, using the density of the view's own
                // context.
                val radius = v.context.dpToPx(12f)
                path.addRoundRect(
                    RectF(0f, 0f, v.width.toFloat(), v.height.toFloat()),
                    floatArrayOf(
                        radius, radius, // 左上圆角
                        radius, radius, // 右上圆角
                        0f, 0f, // 右下圆角
                        0f, 0f  // 左下圆角
                    ),
                    Path.Direction.CW
                )
                outline.setConvexPath(path)
            }
        }
    }

    /**
     * A drag goes through these overrides in order: onSelectedChanged marks the start, onMove
     * reports each step to the presenter, clearView animates the row back, and resetItemAnimation
     * reports the net move.
     */
    private class DragCallback(
        private val presenter: PlaylistGridView,
        dragDirs: Int
    ) :
        SwipeItemTouchCallback(dragDirs) {

        // holder being dragged and its position when the drag started
        private var pendingItem: Pair<RecyclerView.ViewHolder, Int>? = null

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // The base class sees the state change first; of the action states, only a drag is
            // handled here.
            super.onSelectedChanged(viewHolder, actionState)
            when (actionState) {
                ItemTouchHelper.ACTION_STATE_DRAG -> {
                    viewHolder?.itemView?.run {
                        // The row grows by 2% and gets a white background while lifted; clearView
                        // and resetItemAnimation undo both.
                        setScale(1.02f)
                        setBackgroundColor(Color.WHITE)
                    }
                    pendingItem = viewHolder?.run {
                        // The start is stored as the presenter adapter's position for the holder's
                        // adapter position, not the raw index.
                        this to presenter.getAdapter().getPositionFor(bindingAdapterPosition)
                    }
                }
            }
        }

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Rows other than episode holders get no flags, so guide, header and footer rows can
            // never be picked up.
            if (!isReorderable(viewHolder)) return 0

            // Swipe directions come from the base class; the constructor passes only the drag
            // directions.
            return makeMovementFlags(getDragDirs(recyclerView, viewHolder), getSwipeDirs(recyclerView, viewHolder))
        }

        override fun clearView(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.run {
                // The scale goes back to 1 over 200 ms, and cleanup waits for the end of that
                // animation.
                animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(200)
                    .withEndAction { resetItemAnimation(this) }
                    .start()
            }
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Both rows must be episode holders, so a dragged episode never trades places with a
            // guide row; returning false makes the helper skip that move.
            val isReorder = isReorderable(target) && isReorderable(viewHolder)
            if (isReorder) {
                // Each step is reported with raw adapter positions, whereas the start and end
                // positions go through getPositionFor.
                presenter.notifyChanged(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
            }
            return isReorder
        }

        override fun isItemViewSwipeEnabled(): Boolean = false

        private fun isReorderable(holder: RecyclerView.ViewHolder): Boolean {
            return when (holder) {
                is EditableEpisodeHolder,
                is SwipeEpisodeHolder -> true
                else -> false
            }
        }

        /**
         * Example: a drag that starts at position 2 and is dropped at 5 sends notifyMoved(2, 5);
         * dropped back at 2, nothing is sent. Clearing pendingItem makes sure the move is reported
         * only once.
         */
        private fun resetItemAnimation(v: View) {
            v.background = null
            pendingItem?.let {
                val currentPosition = presenter.getAdapter().getPositionFor(it.first.bindingAdapterPosition)
                if (it.second != currentPosition) {
                    presenter.notifyMoved(it.second, currentPosition)
                }
                pendingItem = null
            }
        }
    }

    /**
     * Supplies the page-specific parts to PlaylistTouchHandler: when a pull may start, where the
     * list sits, how far the panel may move, and what to do with the offset and the settled
     * result.
     */
    private class PullToDismissTouchHandler(
        private val page: PlaylistViewImpl,
        private val binding: PlaylistPageBinding,
        private val presenter: PlaylistGridView,
        context: Context
    ) : PlaylistTouchHandler(context) {

        private val windowLocation = IntArray(2)

        /**
         * A pull may only start when the list cannot scroll further up, which means it is at its
         * top.
         */
        override fun canScroll(): Boolean = !binding.recyclerView.canScrollVertically(-1)

        /**
         * The list's top edge in window coordinates is measured again on every read; the array is
         * reused for each read.
         */
        override val range: Int get() {
            binding.recyclerView.getLocationInWindow(windowLocation)
            return windowLocation[1]
        }

        override fun onSettled(settled: Boolean) {
            // The panel stays shown or hides according to where the pull settles.
            presenter.setPanelShown(settled)
        }

        override fun setOffset(offset: Float) {
            // The page moves itself; this handler only passes the offset on.
            page.updateTranslation(offset)
        }

        /**
         * Offsets run from 0 to the panel's full height, for example 0f to 800f for an 800 px
         * panel.
         */
        override val offsetRange: Pair<Float, Float> get() = 0f to binding.layContent.height.toFloat()
    }
}
