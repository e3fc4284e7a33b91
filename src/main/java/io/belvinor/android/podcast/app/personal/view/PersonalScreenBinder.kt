/*
 * Wires the personal profile screen for one user id. bind creates a ProfileUserPresenter for the
 * uid and wraps the binding in PersonalBindingView. Both go to a ProfileMenuPresenter, and the
 * list, action bar and click listeners are then set up from these objects. setupList builds the
 * list adapter with one view-holder factory per profile item class, plus an unkeyed factory for
 * episode rows. It then gives the built requester back to the presenter, and the menu presenter is
 * released when the activity reports DESTROY.
 */
package io.belvinor.android.podcast.app.personal.view

import android.view.View
import app.podcast.cosmos.R
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.ActivityPersonalBinding
import io.belvinor.android.podcast.app.binding.EpisodeNormalHolderBinding
import io.belvinor.android.podcast.app.binding.LayoutPersonalOwnedPodcastBinding
import io.belvinor.android.podcast.app.binding.LayoutPersonalRecentListenTitleBinding
import io.belvinor.android.podcast.app.binding.PersonalBasicInfoBinding
import io.belvinor.android.podcast.app.binding.PersonalEpisodePickHeaderBinding
import io.belvinor.android.podcast.app.binding.PersonalListenDataBinding
import io.belvinor.android.podcast.app.binding.PersonalNumbersBinding
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeProgressSource
import io.belvinor.android.podcast.app.i.a.b.bindEpisodeEvents
import io.belvinor.android.podcast.app.personal.view.holder.EpisodeViewHolder
import io.belvinor.android.podcast.app.personal.view.holder.HiddenViewHolder
import io.belvinor.android.podcast.app.personal.view.holder.PickViewHolder
import io.belvinor.android.podcast.app.personal.view.holder.PodcastViewHolder
import io.belvinor.android.podcast.app.personal.view.holder.StatsCoverViewHolder
import io.belvinor.android.podcast.app.personal.view.holder.UserStatsViewHolder
import io.belvinor.android.podcast.app.personal.view.profile.ProfileHeaderHolder
import io.belvinor.android.podcast.app.profile.contract.ProfileDataSource
import io.belvinor.android.podcast.app.profile.contract.UserProfileContract
import io.belvinor.android.podcast.app.profile.data2.FlagItem
import io.belvinor.android.podcast.app.profile.data2.PickListItem
import io.belvinor.android.podcast.app.profile.data2.PlayedTimeItem
import io.belvinor.android.podcast.app.profile.data2.PodcastListItem
import io.belvinor.android.podcast.app.profile.data2.ProfileUserItem
import io.belvinor.android.podcast.app.profile.data2.ProfileUserPresenter
import io.belvinor.android.podcast.app.profile.data2.UserStatsItem
import io.belvinor.android.podcast.app.profile.presenter.ProfileMenuPresenter
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.immersive.addTopPadding
import io.belvinor.android.podcast.utils.rxbinding.activity
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.activity.ActivityLifecycleEvent
import io.belvinor.android.podcast.utils.view.activity.lifecycleEvents
import io.belvinor.android.podcast.utils.view.adapter.builder.rv as make
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.stripe.StripeDrawable
import io.belvinor.android.sdk.ktx.dimen.dimenToPx
import network.service.ServiceLocator

class PersonalScreenBinder {

    fun bind(binding: ActivityPersonalBinding, uid: String) {
        // This one presenter is both the list's model (as UserProfileContract) and the data behind
        // the menu presenter.
        val presenter = ProfileUserPresenter(uid)
        val bindingView = PersonalBindingView(binding)
        val menuPresenter = ProfileMenuPresenter(presenter, bindingView)

        setupList(binding, presenter, menuPresenter)
        setupActionBar(binding, uid)
        setupListeners(binding, menuPresenter)
    }

    private fun setupList(
            binding: ActivityPersonalBinding,
            presenter: UserProfileContract,
            menuPresenter: ProfileDataSource
    ) {
        // A single delegate is shared by every EpisodeViewHolder and by bindEpisodeEvents, so rows
        // and context-level episode handling use the same instance.
        val actionDelegate = EpisodeActionDelegate()
        val requester = binding.list.make<Any> {
            model {
                setModel(presenter)
                // EpisodeWrapper rows are keyed by their eid; header, stats, podcast, pick and
                // flag items yield null.
                titleGetter {
                    when (it) {
                        is EpisodeWrapper -> it.getEid()
                        else -> null
                    }
                }
                // True when no item is an EpisodeWrapper; for example, a list of only the user
                // header and stats rows gives true, while a single episode anywhere makes it
                // false.
                checker { it.none { data -> data is EpisodeWrapper } }
            }

            vh {
                enableStableIds()
                status {
                    addTripleItem(R.drawable.illustration_status_inbox_no_recent, R.string.personal_no_recent, 50)
                }
                // Each registration maps one item class to its holder; the stats, podcast and pick
                // holders also receive menuPresenter for their actions.
                registerFactory(ProfileUserItem::class.java) { parent ->
                    ProfileHeaderHolder(PersonalBasicInfoBinding.inflate(parent.inflater, parent, false))
                }
                registerFactory(UserStatsItem::class.java) { parent ->
                    UserStatsViewHolder(PersonalNumbersBinding.inflate(parent.inflater, parent, false), menuPresenter)
                }
                registerFactory(PlayedTimeItem::class.java) { parent ->
                    StatsCoverViewHolder(PersonalListenDataBinding.inflate(parent.inflater, parent, false))
                }
                registerFactory(PodcastListItem::class.java) { parent ->
                    PodcastViewHolder(LayoutPersonalOwnedPodcastBinding.inflate(parent.inflater, parent, false), menuPresenter)
                }
                registerFactory(PickListItem::class.java) { parent ->
                    PickViewHolder(PersonalEpisodePickHeaderBinding.inflate(parent.inflater, parent, false), menuPresenter)
                }
                registerFactory(FlagItem::class.java) { parent ->
                    HiddenViewHolder(LayoutPersonalRecentListenTitleBinding.inflate(parent.inflater, parent, false))
                }
                // EpisodeWrapper has no registerFactory entry; its rows come from this factory,
                // built with the shared actionDelegate.
                factory { parent ->
                    EpisodeViewHolder(EpisodeNormalHolderBinding.inflate(parent.inflater, parent, false), actionDelegate)
                }
            }

            rv {
                setVisibleForMarkRead()
                // Ties the refresh layout's pull gesture to this list.
                setRefreshLayout(binding.refreshLayout)
            }
        }.build().requester()
        // The requester exists only once build() has run, so it is handed to the presenter after
        // construction rather than inside the builder.
        presenter.setRequester(requester)
        // Uses the same requester and delegate as the list, so episode events reach the rows it
        // shows.
        binding.context.bindEpisodeEvents(requester, actionDelegate)
    }

    private fun setupListeners(binding: ActivityPersonalBinding, menuPresenter: ProfileDataSource) {
        binding.backButton.clicks().doOnNext { binding.activity?.finish() }.subscribe()

        // Sharing is never offered on this screen.
        binding.shareButton.visibility = View.GONE
        binding.moreButton.clicks().doOnNext { menuPresenter.showOptionsDialog() }.subscribe()

        // menuPresenter.release runs on the DESTROY event; if the binding has no activity, the
        // whole chain is skipped.
        binding.activity
                ?.lifecycleEvents()
                ?.filter { it == ActivityLifecycleEvent.DESTROY }
                ?.doOnNext { menuPresenter.release() }
                ?.subscribe()
    }

    private fun setupActionBar(binding: ActivityPersonalBinding, uid: String) {
        // action bar
        binding.actionBar.addTopPadding(binding.context.dimenToPx(R.dimen.action_bar_height))
        // background
        binding.background.setImageDrawable(StripeDrawable())

        val isSelf = ServiceLocator.account.isSelf(uid)
        // Viewing your own uid hides the more button, while other users' pages show it, although
        // its click subscription is set up in both cases.
        binding.moreButton.visibility = if (isSelf) View.GONE else View.VISIBLE
    }

    /**
     * Has no body, so every EpisodeProgressSource member keeps the interface's own implementation;
     * bind creates a fresh instance each time.
     */
    class EpisodeActionDelegate : EpisodeProgressSource
}
