/*
 * Supplies the placeholder views a list shows for its load states and places the matching one into
 * a container. Each default view is inflated lazily once per StatusViews and handed out through a
 * provider lambda. useHorizontalLayout swaps these lambdas for ones that inflate a compact layout
 * on every call. createStatusUpdater returns a binder that maps a StatusItem's LoadState to a
 * provider and wires retry and diagnose clicks for error states. It reads the providers on every
 * call, so a replaced provider takes effect at the next update.
 */
package io.belvinor.android.podcast.utils.view.empty

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import io.belvinor.android.podcast.utils.R
import io.belvinor.android.podcast.utils.diagnose.buildNetDiagnoseUrl
import io.belvinor.android.podcast.utils.view.activity.inflateLayout
import io.belvinor.android.podcast.utils.view.createFrame
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.decoration.LoadState
import io.belvinor.android.podcast.utils.view.decoration.list.impl.StatusItem
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.podcast.utils.viewbinding.HorizontalStatusBinding
import io.belvinor.android.podcast.utils.viewbinding.RvLayoutLoadingBinding
import io.belvinor.android.podcast.utils.viewbinding.RvLayoutLoadingLottieBinding
import com.jakewharton.rxbinding3.view.clicks
import router.startRouter

class StatusViews(
    private val context: Context
) {

  companion object {

    val emptyIconRes = R.drawable.illustration_status_empty_playlist
    val emptyTextRes = R.string.utils_rv_status_empty

  }

  /**
   * Lazy, so a placeholder is inflated only when its state is first shown; the same instance is
   * then reused on every later update.
   */
  private val emptyView by lazy {
    context.createImagePlaceholder(
      imageRes = emptyIconRes,
      textRes = emptyTextRes
    )
  }

  private val loadingView by lazy {
    // Inflated against a throwaway frame with attachToRoot false, so layout params resolve without
    // adding the view anywhere; the Lottie view is inflated separately and placed in the
    // container.
    RvLayoutLoadingBinding.inflate(context.inflater, context.createFrame(), false).apply {
      lottieContainer.setAnimationView(RvLayoutLoadingLottieBinding.inflate(context.inflater).root)
    }.root
  }

  private val errorView: View by lazy {
    context.createDiagnosePlaceholder(
      R.drawable.illustration_status_no_connection,
      R.string.utils_rv_connection_fails,
      R.string.utils_retry,
      true
    ).root
  }

  private val doneErrorView: View by lazy {
    context.inflateLayout(
      R.layout.utils_rv_layout_done_error,
      context.createFrame(),
      false
    )
  }

  /**
   * Only emptyProvider can be set from outside, which lets createViewGroupFactory supply its own
   * empty view; the other providers change only through useHorizontalLayout.
   */
  var emptyProvider: () -> View = { emptyView }
  var loadingProvider: () -> View = { loadingView }
    private set
  var loadingAltProvider: () -> View = { loadingView }
    private set
  var errorProvider: () -> View = { errorView }
    private set
  var doneErrorProvider: () -> View = { doneErrorView }
    private set

  private fun inflateContainer() = HorizontalStatusBinding.inflate(
    context.inflater,
    context.createFrame(),
    false
  )

  fun createStatusUpdater() = object : PlaceholderBinder {
    @SuppressLint("CheckResult")
    override fun update(container: ViewGroup, statusItem: StatusItem) {
      val statusInfo = statusItem.config.statusInfo
      val statusView = when (statusInfo.status) {
        LoadState.EMPTY -> emptyProvider()
        // Pre-load and load-more loading use the alternate provider, which by default returns the
        // same view as LOADING.
        LoadState.LOAD_BEFORE_LOADING, LoadState.LOAD_MORE_LOADING -> loadingAltProvider()
        LoadState.ERROR ->
          errorProvider().apply {
            // retryAction may be null, in which case a click does nothing.
            findViewById<View>(R.id.tvBtn).clicks().subscribe {
              statusInfo.retryAction?.invoke()
            }
            findViewById<View>(R.id.tvDiagnose)?.clicks()?.subscribe {
              context.startRouter(buildNetDiagnoseUrl(statusInfo.error?.toString()))
            }
          }

        LoadState.LOAD_BEFORE_ERROR, LoadState.LOAD_MORE_ERROR -> {
          doneErrorProvider().apply {
            // Here the whole view is the retry target rather than a dedicated button.
            clicks().subscribe { statusInfo.retryAction?.invoke() }
            findViewById<View>(R.id.tvDiagnose)?.clicks()?.subscribe {
              context.startRouter(buildNetDiagnoseUrl(statusInfo.error?.toString()))
            }
          }
        }

        LoadState.LOADING -> loadingProvider()
        else -> null
      }
      // Nothing happens when the view is already this container's child. Otherwise the view is
      // detached first, because a view that still has a parent cannot be added elsewhere, and then
      // it replaces whatever was shown. For example, going from EMPTY to LOADING swaps the empty
      // view out for the loading view.
      if (statusView != null && container.indexOfChild(statusView) == -1) {
        (statusView.parent as? ViewGroup)?.removeView(statusView)
        container.removeAllViews()
        container.addView(statusView)
      }
    }
  }

  // Replaces every status view with the compact horizontal layout
  fun useHorizontalLayout() = this.apply {
    // Each lambda inflates a new layout per call, so every update replaces the container's child
    // even when the state has not changed.
    emptyProvider = { inflateContainer().apply { content.setText(R.string.utils_rv_status_empty) }.root }
    loadingProvider = { inflateContainer().apply { content.setText(R.string.utils_rv_status_loading) }.root }
    loadingAltProvider = {
      inflateContainer().apply { content.setText(R.string.utils_rv_status_loading) }.root
    }
    errorProvider = {
      inflateContainer().apply {
        content.setText(R.string.utils_load_error)
        ShapeBackgrounds.roundRectFillColor(R.color.utils_bright_cyan_ar10)
          .withDefaultCornerRadius()
          .apply(btn)
        btn.visibility = View.VISIBLE
      }.root
    }
    doneErrorProvider = {
      inflateContainer().apply {
        content.setText(R.string.utils_load_error)
        ShapeBackgrounds.roundRectFillColor(R.color.utils_bright_cyan_ar10)
          .withDefaultCornerRadius()
          .apply(btn)
        btn.visibility = View.VISIBLE
      }.root
    }
  }
}
