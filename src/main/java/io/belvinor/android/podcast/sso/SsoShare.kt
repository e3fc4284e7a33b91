/*
 * Top-level extension functions that start each sharing flow from an activity, passing the
 * caller's ShareEventTracker into the dialog, action or handler they create. Three of them
 * (episode, episode collection, podcast) first check that the item's id is non-empty and show a
 * data-invalid toast instead of a dialog when it is not. The others act on their input directly.
 */
package io.belvinor.android.podcast.sso

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import io.belvinor.android.podcast.model.eid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.podcast.remote.model.EpiColl
import io.belvinor.android.podcast.remote.model.PodCollection
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.remote.model.ShareInfo
import io.belvinor.android.podcast.sso.share.presenter.EpiCollSharePresenter
import io.belvinor.android.podcast.sso.share.presenter.EpisodeSharePresenter
import io.belvinor.android.podcast.sso.export.opml.OpmlExporter
import io.belvinor.android.podcast.sso.share5.ShareDialog
import io.belvinor.android.podcast.sso.share4.ShareDialog as ShareDialog2
import io.belvinor.android.podcast.sso.share.ShareCardAction
import io.belvinor.android.podcast.sso.share.ShareCardPodcastAction
import io.belvinor.android.podcast.sso.share.ShareCollectionAction
import io.belvinor.android.podcast.sso.share.ShareEventTracker
import io.belvinor.android.podcast.sso.share2.showDataInvalidToast
import io.belvinor.android.podcast.sso.share2.ShareButtonPanel.ShareTarget
import io.belvinor.android.podcast.sso.share.data.impl.PodCollectionShareData
import io.belvinor.android.podcast.sso.sheet.ChoiceShareDialog
import io.belvinor.android.podcast.sso.handler.ShareHandler
import java.io.File

/**
 * The share sheet opens only when eid is non-empty. Because also returns its non-null receiver,
 * the elvis branch runs only when takeIf rejected the episode.
 */
fun FragmentActivity.shareEpisode(epiWrapper: EpisodeWrapper, eventTracker: ShareEventTracker) {
  (epiWrapper
      .takeIf { !it.eid.isNullOrEmpty() }
      ?.also { epi ->
        ShareDialog().show(this, EpisodeSharePresenter(this, epi, eventTracker))
      } ?: showDataInvalidToast())
}

fun FragmentActivity.sharePick(pickWrapper: PickWrapper, eventTracker: ShareEventTracker) {
  ShareCardAction(this, pickWrapper, eventTracker).shareCard()
}

/**
 * Same guard as shareEpisode, but keyed on the collection's id.
 */
fun FragmentActivity.shareEpiColl(epiColl: EpiColl, eventTracker: ShareEventTracker) {
  (epiColl
      .takeIf { !it.id.isNullOrEmpty() }
      ?.also {
        // Episode collections use the share4 dialog, not the share5 one used for episodes and
        // podcasts.
        ShareDialog2().show(this, EpiCollSharePresenter(this, epiColl, eventTracker))
      } ?: showDataInvalidToast())
}

fun FragmentActivity.sharePodcast(podcast: Podcast, eventTracker: ShareEventTracker) {
  (podcast
      .takeIf { !it.pid.isNullOrEmpty() }
      ?.also { podcastInfo ->
        ShareDialog().show(this, ShareCardPodcastAction(this, podcastInfo, eventTracker))
      } ?: showDataInvalidToast())
}

/**
 * When shareInfo.buttons is null, nothing is shown and no toast appears. shareCallback is handed
 * to ShareHandler, not called here.
 */
fun FragmentActivity.shareInfo(
    shareInfo: ShareInfo,
    eventTracker: ShareEventTracker,
    shareCallback: (String) -> Unit
) {
  shareInfo.buttons?.also { btns ->
    ChoiceShareDialog().show(this, btns, ShareHandler(this, shareInfo, eventTracker, shareCallback))
  }
}

/**
 * The "opml" event is tracked only after export returns, so an exception from export skips it.
 */
fun Activity.exportOpml(opmlFile: File, eventTracker: ShareEventTracker) {
  OpmlExporter().export(this, opmlFile)
  eventTracker.trackEvent("opml")
}

fun FragmentActivity.sharePodColl(
    podColl: PodCollection,
    entry: ShareTarget,
    eventTracker: ShareEventTracker
) {
  // The collection is wrapped without an id check, and its link getter throws on a null id.
  ShareCollectionAction(this, PodCollectionShareData(podColl), eventTracker).apply {
    // Each listed target maps to the matching ShareCollectionAction call. Unlisted targets, such
    // as JIKE, do nothing.
    when (entry) {
      ShareTarget.WECHAT -> shareWechatSession()
      ShareTarget.MOMENT -> shareWechatTimeline()
      ShareTarget.WEIBO -> shareWeibo()
      ShareTarget.MORE -> shareMore()
      ShareTarget.COPY -> shareCopyLink()
      ShareTarget.IMAGE -> shareImage()
      else -> {
      }
    }
  }
}
