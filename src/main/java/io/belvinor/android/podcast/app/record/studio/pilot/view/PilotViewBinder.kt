/*
 * Wires a pilot studio screen to a presenter. bind reads an "id" extra from the hosting activity
 * and stops if it is missing or empty. Otherwise it builds the view, model and presenter,
 * registers the presenter on the event bus, styles the status views and attaches click and scroll
 * listeners. The episode list is built only once the model reports its podcast ready. That list
 * sizes every item to the sheet dimensions, maps each tips item class to its own holder, and hands
 * the list's requester back to the model.
 */
package io.belvinor.android.podcast.app.record.studio.pilot.view

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.PilotStudioBinding
import io.belvinor.android.podcast.app.binding.ViewHolderPilotEpiTipsBinding
import io.belvinor.android.podcast.app.binding.ViewHolderStudioEpisodeBinding
import io.belvinor.android.podcast.app.episode.detail.EpisodeEditViewHolder
import io.belvinor.android.podcast.app.record.studio.pilot.view.holder.PilotViewHolder
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.pilot.copyBackendLink
import io.belvinor.android.podcast.app.podcaster.detail.view.PodcasterDetailView as PilotModel
import io.belvinor.android.podcast.app.studio.podcast.pilot.presenter.PilotPresenter
import io.belvinor.android.podcast.app.podcaster.podcast.detail.presenter.Tips12Item as GuideTipsItem
import io.belvinor.android.podcast.app.podcaster.podcast.detail.presenter.LaunchTipsItem
import io.belvinor.android.podcast.app.podcaster.podcast.detail.presenter.PodcasterDetailPresenter as PilotModelImpl
import io.belvinor.android.podcast.app.podcaster.podcast.detail.presenter.StudioTipsItem
import io.belvinor.android.podcast.app.pilot.presenter.PilotPresenterImpl
import io.belvinor.android.podcast.app.record.studio.getSheetHeight
import io.belvinor.android.podcast.app.record.studio.getSheetWidth
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.http.ApiHosts
import io.belvinor.android.podcast.utils.rxbinding.dpToPx
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.immersive.setPaddingToStatusBar
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.decoration.SpacingDecoration
import io.belvinor.android.podcast.utils.view.adapter.builder.rv as make
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.podcast.utils.view.throttleClicks

class PilotViewBinder {

  fun bind(binding: PilotStudioBinding) {
    val activity = binding.getActivity()
    // A null extra and an empty string both become null here, so either case ends bind at the next
    // check before any object is created or registered.
    val id = activity?.intent?.getStringExtra("id")
      ?.takeIf { it.isNotEmpty() }
    id ?: return

    val detailView = PilotPodcastView(binding)
    val detailModel = PilotModelImpl(id)

    val pilotPresenter = PilotPresenter(detailView, detailModel)
    // Registration happens before listeners are bound, so no click can reach the presenter before
    // it is on the bus.
    EventBusHelper.registerWithContext(pilotPresenter, binding.getContext())
    // Status views are styled right away, but the episode list itself waits for the model's
    // podcast-ready callback.
    bindStatusViews(binding, pilotPresenter, detailModel)
    bindListeners(binding, pilotPresenter)
  }

  private fun bindListeners(
    binding: PilotStudioBinding,
    presenter: PilotPresenter
  ) {

    // Each button's clicks go through throttleClicks before doOnNext runs the handler.
    binding.ivBack
      .throttleClicks()
      .doOnNext {
        finishActivity(binding)
      }
      .subscribe()

    binding.ivShare.throttleClicks(500)
      .doOnNext {
        onShareClick(presenter)
      }
      .subscribe()

    binding.ivMore.throttleClicks()
      .doOnNext {
        onMoreClick(presenter)
      }
      .subscribe()

    binding.ivRecord.throttleClicks()
      .doOnNext {
        onRecordClick(presenter)
      }
      .subscribe()

    // On scroll, notify the holder at the first visible position
    binding.epiList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

      // This runs on every scroll step. If the layout manager is not linear, the cast gives null
      // and nothing happens.
      override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = rv.layoutManager as? LinearLayoutManager
        layoutManager?.also {
          // If no holder is bound at that position, this is null. The safe cast below also skips
          // tips holders, so only episode holders get the shownotes tip.
          val vh = rv.findViewHolderForAdapterPosition(it.findFirstVisibleItemPosition())

          (vh as? EpisodeEditViewHolder)?.showShownotesTip()
        }
      }
    })
  }

  private fun finishActivity(binding: PilotStudioBinding) {
    // If the binding has no activity, nothing is finished.
    binding.getActivity()?.finish()
  }

  private fun onShareClick(presenter: PilotPresenter) {
    presenter.onShareEpisode()
  }

  private fun onMoreClick(presenter: PilotPresenter) {
    presenter.onFollowClick()
  }

  private fun onRecordClick(presenter: PilotPresenter) {
    presenter.onShareClick()
  }

  private fun bindStatusViews(
    binding: PilotStudioBinding,
    presenter: PilotPresenter,
    model: PilotModel
  ) {
    binding.container.setPaddingToStatusBar()
    // Each of the three status views gets its own background built from the same color and the
    // default corner radius.
    withDefaultCornerRadius(ShapeBackgrounds.roundRectFillColor(R.color.c_light_gray_cc_ar36))
      .apply(binding.pending)
    withDefaultCornerRadius(ShapeBackgrounds.roundRectFillColor(R.color.c_light_gray_cc_ar36))
      .apply(binding.reject)
    withDefaultCornerRadius(ShapeBackgrounds.roundRectFillColor(R.color.c_light_gray_cc_ar36))
      .apply(binding.lock)

    // Everything below runs only after the model supplies the podcast; the podcast is then
    // captured by the episode holder factory.
    model.whenPodcastReady { podcast ->
      val listHolder = binding.epiList.make<Any> {
        model {
          // Episodes are identified by their eid; tips items and any other item type give null.
          titleGetter { (it as? Episode)?.eid }
          setModel(model)
          configRequester {
            val requester = listeners
            // Prepend requests go back to the model's showEpisodes, while append requests trigger
            // the presenter's reload.
            requester.setPrependListener { model.showEpisodes(it) }
            requester.setAppendListener { presenter.onReload() }
          }
        }
        // Read once and captured both by configSize and by the gallery width below.
        val width = getSheetWidth()
        val height = getSheetHeight()
        vh {
          // Gives the item root the fixed item size
          fun <T : ViewBinding> T.configSize(): T {
            val view = root
            // Inflating with the parent and attachToRoot false gives the root layout params from
            // the parent, which is what this cast modifies.
            val layoutParams = view.layoutParams as ViewGroup.LayoutParams
            layoutParams.width = width
            layoutParams.height = height
            view.layoutParams = layoutParams
            return this
          }

          horiStatus {
            setValue(R.layout.view_holder_pilot_epi_status)
          }
          // Episode holders receive the ready podcast and presenter::onRemoveItem as their remove
          // callback.
          factory { parent ->
            EpisodeEditViewHolder(
              ViewHolderStudioEpisodeBinding.inflate(parent.inflater, parent, false)
                .configSize(),
              podcast,
              presenter::onRemoveItem
            )
          }
          // All three tips item classes use the same layout and size; only the image path and the
          // two callbacks differ.
          registerFactory(StudioTipsItem::class.java) { parent ->
            PilotViewHolder(
              ViewHolderPilotEpiTipsBinding.inflate(parent.inflater, parent, false)
                .configSize(),
              ApiHosts.host("https://img-a.example/") + "Fr1vOdpQCtRSCsj4AvKYvIplhxIe.png",
              { copyBackendLink(parent.context) },
              { presenter.onPageShown() }
            )
          }
          registerFactory(GuideTipsItem::class.java) { parent ->
            PilotViewHolder(
              ViewHolderPilotEpiTipsBinding.inflate(parent.inflater, parent, false)
                .configSize(),
              ApiHosts.host("https://img-b.example/") + "Fq0yFymRa1kUYDRppySVS0k_DEyz.png",
              { presenter.onTipsClick() },
              { presenter.onRetry() }
            )
          }
          registerFactory(LaunchTipsItem::class.java) { parent ->
            PilotViewHolder(
              ViewHolderPilotEpiTipsBinding.inflate(parent.inflater, parent, false)
                .configSize(),
              ApiHosts.host("https://img-a.example/") + "FsXmsCyOwN04CULTDsZXv-CS7ZME.png",
              { presenter.onRefreshClick() },
              { presenter.onMoreClick() }
            )
          }
        }
        rv {
          // For example, 7.5dp at density 2 is 15 px. The gallery width is the item width plus
          // that padding on both sides, matching the left and right spacing added below, so with
          // width 300 it becomes 330.
          val padding = binding.dpToPx(7.5f).toInt()
          setHoriGalleryConfigWidth(width + padding * 2)
          run {
            setRvBlock { it.addItemDecoration(SpacingDecoration(left = padding, right = padding)) }
          }
        }
      }
      // The model gets the requester the builder created, so its loading goes through the same
      // prepend and append listeners set above.
      model.setRequester(listHolder.model.requester)
    }
  }
}
