/*
 * Relays the podcast loaded through FeedPresenter to the PodcastActions page and caches the latest
 * non-null one for the page's header actions. Each action reads that cached podcast and does
 * nothing until a load has delivered one. Calling reload, which runs model.load, is therefore what
 * enables the menu, navigation and resend. The options sheet always offers settings, and adds
 * library and delete entries for self-hosted podcasts. Deletion runs through a permission check, a
 * confirmation dialog and model.removePodcast, then closes the activity.
 */
package io.belvinor.android.podcast.app.podcast.menu

import android.content.Context
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.binding.MultiChoicesBottomSheetBinding
import io.belvinor.android.podcast.app.bsdwebview.BsdWebLauncher
import io.belvinor.android.podcast.app.bsdwebview.PodcastUrls
import io.belvinor.android.podcast.app.podcast.feed.contract.FeedPresenter
import io.belvinor.android.podcast.app.podcast.feed.contract.FeedRequester
import io.belvinor.android.podcast.app.podcast.feed.contract.PodcastActions
import io.belvinor.android.podcast.app.pilot.showDeletePilotDialog
import io.belvinor.android.podcast.app.singleton.cosmos.podcastUrl as podcastPageUrl
import io.belvinor.android.podcast.app.singleton.event.addPageInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.model.isRemoved
import io.belvinor.android.podcast.model.isSelfHosting
import io.belvinor.android.podcast.model.isViewerPodcaster
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.createFrame
import io.belvinor.android.podcast.utils.view.dialog.showMultiChoiceSheet
import io.belvinor.android.podcast.utils.view.dialog.showSafely
import io.belvinor.android.podcast.utils.view.getInflater
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.sdk.ktx.graphics.withAlpha
import router.startRouter

class PodcastMenuPresenter(
  private val page: PodcastActions,
  private val model: FeedPresenter
) : FeedRequester {

  /**
   * Null until the first load delivers a podcast; later null results never overwrite it, so it
   * keeps the last good value.
   */
  private var podcast: Podcast? = null

  init {
    model.setPodcastCallback {
      // A null result returns before the field is written, so the cached podcast stays. The page
      // is notified first, so during onPodcastLoaded this presenter still holds the previous
      // podcast.
      page.onPodcastLoaded(it ?: return@setPodcastCallback)
      podcast = it
    }
  }

  override fun reload() {
    model.load()
  }

  // Opens the "more options" sheet for the loaded podcast
  override fun showMoreOptions() {
    // With nothing cached yet, no sheet is shown.
    podcast?.let { p ->
      val context = page.getContext().getContext()
      // Inflated without attaching to the frame, so only its root view is handed to the sheet.
      val contentView = MultiChoicesBottomSheetBinding.inflate(
        context.getInflater(),
        context.createFrame(),
        false
      )
      context.showMultiChoiceSheet(contentView.root) {
        titleRes = R.string.more_opt
        addChoice {
          setTitleResId(R.string.podcast_setting)
          setIconRes(R.drawable.ic_system_action_sheet_pilot_edit)
          setTintRes(ColorUtils.getColor(context, R.color.c_default_theme_color))
          setOnClickAction {
            // Tapping settings does nothing when the podcast has no pid.
            p.pid?.let {
              BsdWebLauncher.openUrl(context, PodcastUrls.podcastConfigUrl(it))
            }
          }
        }

        // Podcasts that are not self-hosted get only the settings entry.
        if (p.isSelfHosting) {
          addChoice {
            setTitleResId(R.string.library)
            setIconRes(R.drawable.ic_system_action_sheet_podcaster_files)

            setOnClickAction {
              p.pid?.let {
                BsdWebLauncher.openUrl(context, PodcastUrls.libraryUrl(it))
              }
            }
          }

          addChoice {
            // Dimmed when the viewer may not delete the podcast
            val alpha = if (p.isViewerPodcaster) 1f else 0.3f
            setTitleResId(R.string.delete_podcast)
            setTextColorRes(ColorUtils.getColor(context, R.color.very_soft_red_e7).withAlpha(alpha))
            setIconRes(R.drawable.ic_system_action_sheet_pilot_delete)
            setTintRes(ColorUtils.getColor(context, R.color.very_soft_red_e7).withAlpha(alpha))

            setOnClickAction {
              // The entry stays tappable even when dimmed; confirmAndRemove decides whether a
              // dialog or a refusal toast appears.
              confirmAndRemove(p, context)
            }
          }
        }
      }.showSafely()
    }
  }

  // Opens the podcast page unless the podcast was removed
  override fun openPodcastPage() {
    // Neither a removed podcast nor a missing pid leads to navigation.
    podcast?.takeIf { !it.isRemoved }?.let {
      val url = it.pid?.podcastPageUrl() ?: return@let
      page.getContext().getContext().startRouter(url)
    }
  }

  // Tracks the podcaster card view with the given content
  override fun trackCardView(content: String?) {
    trackEvent {
      addViewEvent("podcaster_card_view")
      addPageNames(getRootPageNames(page.getContext()))
      // A missing podcast or pid is sent as an empty id rather than skipping the event.
      addPageInfo(ContentType.PODCAST, podcast?.pid.orEmpty())
      updateContentInfo {
        // A null content is sent as an empty string.
        this.content = content.orEmpty()
      }
    }
  }

  override fun resendPodcast() {
    podcast?.let {
      // Re-delivers the cached podcast without loading again; nothing happens when none is cached.
      page.onPodcastUpdated(it)
    }
  }

  private fun confirmAndRemove(podcast: Podcast, context: Context) {
    when {
      // Without permission only a toast is shown, so removePodcast is never called.
      !podcast.isViewerPodcaster -> ToastUtils.showToast(R.string.operator_has_no_remove_permission)
      else -> {
        context.showDeletePilotDialog {
          // Runs only after the dialog is confirmed; on success it shows a toast and finishes the
          // hosting activity, if there is one.
          model.removePodcast {
            ToastUtils.showToast(page.getContext().getContext(), R.string.removed)
            page.getContext().getActivity()?.finish()
          }
        }
      }
    }
  }
}
