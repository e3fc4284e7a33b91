/*
 * Reads share-card data from the hosting activity's intent and passes the first kind found,
 * wrapped in ShareParams, to a new ShareCardPresenter. If no supported extra is present, the
 * activity is finished. The web view's status-bar padding is applied before the intent is read.
 */
package io.belvinor.android.podcast.sso.common.card.view

import com.ralrero.podcast.proto.Event
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.sso.share3.ShareImageBinding
import io.belvinor.android.podcast.sso.share.data.impl.ShareParams
import io.belvinor.android.podcast.utils.immersive.setPaddingToStatusBar
import io.belvinor.android.podcast.utils.rxbinding.getActivity

class ShareCardController {
  fun ShareImageBinding.clearWebCache() = webView.setPaddingToStatusBar()

  fun showFromIntent(binding: ShareImageBinding) {
    binding.clearWebCache()
    val activity = binding.getActivity() ?: return
    // Extras are tried in a fixed order: podcast, episode, comment text, pick, then collection
    // JSON. The first one that is not null sets the type. For example, an intent with both an
    // episode and a pick extra yields type "episode".
    val processActivityTypeAndData = activity.intent.run {
      var type = ""
      var data: Any? = getParcelableExtra<Podcast>("share_podcast_card")?.also { type = "podcast" }
      if (data == null) {
        data = getParcelableExtra<EpisodeWrapper>("share_episode_card")?.also { type = "episode" }
        if (data == null) {
          data = getStringExtra("share_comment_card")?.also { type = "comment" }
          if (data == null) {
            data = getParcelableExtra<PickWrapper>("share_pick_card")?.also { type = "pick" }
            if (data == null) {
              data = getStringExtra("share_podcast_collection_json")?.also {
                type = "podcast-collection"
              }
            }
          }
        }
      }
      // The tracking event is optional; without the byte array extra it stays null.
      val param = getByteArrayExtra("key_share_event_byte_array")?.let { Event.parseFrom(it) }
      // Gives null when no data extra was found, which leads to finish() below.
      type.takeIf { data != null }
          ?.let { ShareParams(cardType = it, data = data!!, trackEvent = param) }
    }
    if (processActivityTypeAndData == null) {
      activity.finish()
    } else {
      ShareCardPresenter().present(binding, processActivityTypeAndData)
    }
  }
}
