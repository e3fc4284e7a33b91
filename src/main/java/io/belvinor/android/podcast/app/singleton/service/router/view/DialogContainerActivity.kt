/*
 * Hosts purchase and collection dialogs in a bare activity: the "type" extra picks the dialog, pay
 * types parse a JSON extra into EpisodeWrapper or Podcast, and collection types read an "id"
 * extra. Both onCreate and onNewIntent go through handleIntent, so a reused instance shows the
 * dialog for the newer intent. A missing or unknown type shows nothing.
 */
package io.belvinor.android.podcast.app.singleton.service.router.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.purchase.dialog.PurchaseDialog
import io.belvinor.android.podcast.app.bottomsheet.epicoll.view.CollectionDialog
import io.belvinor.android.podcast.app.subscribe.share.list.view.PodCollListView
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.gson.fromJsonOrNull
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.track.pageinfo.PageInfo2

class DialogContainerActivity : AppCompatActivity(), PageInfo2 {

  companion object {
    /**
     * Values for KEY_TYPE, which the launchers in DialogLaunchers put into the intent.
     */
    const val TYPE_RECHARGE = "recharge"
    const val TYPE_PAY_EPISODE = "pay_episode"
    const val TYPE_PAY_PODCAST = "pay_podcast"
    const val TYPE_EPI_COLLECTION = "epi_collection"
    const val TYPE_POD_COLLECTION = "pod_collection"

    const val KEY_TYPE = "type"
    /**
     * Holds the model for the two pay types, written by toJsonString and read back with
     * fromJsonOrNull.
     */
    const val KEY_DATA_JSON = "data_json"
  }

  override val pageName: Any = PageName.PAGE_NAME_UNSPECIFIED

  override val isTrackable: Boolean = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    applyStatusBarMode(this, 0)
    handleIntent(intent)
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    // The platform hands a nullable intent here, so a null one is skipped.
    intent?.let {
      handleIntent(it)
    }
  }

  private fun handleIntent(intent: Intent) {
    val type = intent.getStringExtra(KEY_TYPE) ?: return

    when (type) {
      TYPE_RECHARGE -> PurchaseDialog().showRechargeDialog(this)
      // A missing extra or a null parse result ends the chain, so no dialog opens.
      TYPE_PAY_EPISODE -> intent.getStringExtra(KEY_DATA_JSON)
        ?.fromJsonOrNull(EpisodeWrapper::class.java)
        ?.let { PurchaseDialog().showBuyDialog(this, epiWrapper = it) }

      TYPE_PAY_PODCAST -> intent.getStringExtra(KEY_DATA_JSON)
        ?.fromJsonOrNull(Podcast::class.java)
        ?.let { PurchaseDialog().showPodcastDialog(this, podcast = it) }

      TYPE_EPI_COLLECTION ->
        extractId(intent)?.let { CollectionDialog(it).show(this) }

      TYPE_POD_COLLECTION ->
        extractId(intent)?.let { PodCollListView(it).show(this) }
    }
  }

  /**
   * Reads the literal "id" key, which has no constant in the companion object.
   */
  private fun extractId(intent: Intent) = intent.getStringExtra("id")
}
