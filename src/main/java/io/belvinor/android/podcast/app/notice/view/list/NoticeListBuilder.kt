/*
 * Builds the notice list on a RefreshListBinding2: setupList passes three configurators to an
 * RvBuilder for NoticeInfo items and then calls make. The model configurator sets a header item,
 * an id getter, the NoticeListLoader and a position function that maps each notice to one of four
 * view-type numbers. The view configurator registers a holder factory under each of those same
 * numbers, plus an empty-state view and a second factory. The numbers in NoticeViewTypeSelector
 * and in NoticeViewConfig must therefore be kept in step. The recycler configurator sets the
 * layout manager and hands over the binding's refresh layout.
 */
package io.belvinor.android.podcast.app.notice.view.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.NoticeEntryBinding
import io.belvinor.android.podcast.app.binding.RefreshListBinding2
import io.belvinor.android.podcast.app.binding.SystemNoticeViewHolderBinding
import io.belvinor.android.podcast.app.binding.ViewHolderNoticeFollowBinding
import io.belvinor.android.podcast.app.binding.ViewHolderNoticeLikeBinding
import io.belvinor.android.podcast.app.binding.NoticeReplyViewHolderBinding
import io.belvinor.android.podcast.app.notice.view.holder.binder.NoticeInfoHolder
import io.belvinor.android.podcast.app.notice.view.holder.binder.NoticeInfoSecondaryHolder
import io.belvinor.android.podcast.app.notice.view.holder.binder.NoticeInfoTertiaryHolder
import io.belvinor.android.podcast.app.notice.view.holder.binder.SystemNoticeNotSupportedHolder
import io.belvinor.android.podcast.app.notice.view.holder.binder.PlaceholderNoticeHolder
import io.belvinor.android.podcast.app.notice.list.NoticeDefaultItem
import io.belvinor.android.podcast.app.notice.list.NoticeListLoader
import io.belvinor.android.podcast.model.isCommentNotice
import io.belvinor.android.podcast.model.isFollowNotice
import io.belvinor.android.podcast.model.isLikeNotice
import io.belvinor.android.podcast.remote.model.NoticeInfo
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemAdapterBuilder
import io.belvinor.android.podcast.utils.view.adapter.builder.RecyclerConfigBuilder
import io.belvinor.android.podcast.utils.view.adapter.builder.RvBuilder
import io.belvinor.android.podcast.utils.view.adapter.builder.RvNoStatusBuilder
import io.belvinor.android.podcast.utils.view.adapter.builder.ViewFactoryBuilder
import io.belvinor.android.podcast.utils.view.empty.createImagePlaceholder
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.widget.rv.ExactOffsetLinearLayoutManager
import io.belvinor.android.sdk.ktx.dimen.DimenUtils

class NoticeListBuilder {

    /**
     * Each configurator is passed as a bound method reference. Those that need views capture the
     * binding, while NoticeModelConfig needs none, so it is an object.
     */
    fun setupList(binding: RefreshListBinding2) {
        RvBuilder(NoticeInfo::class.java, binding.listView).apply {
            model(NoticeModelConfig::configure)
            vh(NoticeViewConfig(binding)::configure)
            rv(NoticeRecyclerConfig(binding)::configure)
        }.make()
    }

    object NoticeModelConfig {
        fun configure(model: RvNoStatusBuilder<NoticeInfo>) {
            model.setHeader(NoticeDefaultItem())
            // NoticeIdSelector is given as the titleGetter, so each item's title is its notice id,
            // which may be null.
            model.titleGetter(NoticeIdSelector)
            model.setModel(NoticeListLoader())
            model.positionFunction(NoticeViewTypeSelector::viewType)
        }

        /**
         * Returns the id unchanged, including null.
         */
        object NoticeIdSelector : (NoticeInfo) -> String? {
            override fun invoke(p1: NoticeInfo): String? = p1.id
        }

        object NoticeViewTypeSelector {
            // 12 like, 14 follow, 13 comment, 11 any other notice; other data keeps the given type.
            fun viewType(data: Any, i: Int): Int {
                // Anything that is not a NoticeInfo, such as the NoticeDefaultItem header set
                // above, keeps the type it arrived with.
                val info = data as? NoticeInfo ?: return i
                // The checks run in order, so a notice for which both isLikeNotice and
                // isFollowNotice hold gets 12, not 14.
                return when {
                    info.isLikeNotice -> 12
                    info.isFollowNotice -> 14
                    info.isCommentNotice -> 13
                    else -> 11
                }
            }
        }
    }

    class NoticeViewConfig(private val binding: RefreshListBinding2) {
        fun configure(builder: ItemAdapterBuilder) {
            builder.status(EmptyStatusConfig(binding)::configure)
            builder.setSecondFactory(PlaceholderHolderFactory)
            // Each key here must match a number returned by NoticeViewTypeSelector.viewType,
            // because a type with no entry gets no factory from this builder. For example, a like
            // notice yields 12, which maps to CardHolderFactory and so to the like binding.
            builder.putFactory(12, CardHolderFactory)
            builder.putFactory(14, ItemHolderFactory)
            builder.putFactory(13, SystemHolderFactory)
            builder.putFactory(11, DefaultHolderFactory)
        }

        class EmptyStatusConfig(private val binding: RefreshListBinding2) {
            fun configure(status: ViewFactoryBuilder) {
                status.addViewItem(EmptyStateViewFactory(binding))
            }

            /**
             * Builds a new placeholder view on every call, using the binding's context both for
             * the view and to convert 100 dp into pixels.
             */
            class EmptyStateViewFactory(private val binding: RefreshListBinding2) : () -> View {
                override fun invoke(): View {
                    return createImagePlaceholder(
                        binding.context,
                        R.drawable.illustration_status_inbox_no_recent,
                        R.string.interactive_notice_empty,
                        DimenUtils.dpToPx(binding.context, 100)
                    )
                }
            }
        }

        object PlaceholderHolderFactory : (ViewGroup) -> RecyclerView.ViewHolder {
            override fun invoke(p1: ViewGroup): RecyclerView.ViewHolder {
                // Every factory inflates with attachToRoot set to false, leaving it to the
                // RecyclerView to attach the item view.
                val binding: NoticeEntryBinding =
                    NoticeEntryBinding.inflate(p1.inflater, p1, false)
                return PlaceholderNoticeHolder(binding)
            }
        }

        object CardHolderFactory : (ViewGroup) -> RecyclerView.ViewHolder {
            override fun invoke(p1: ViewGroup): RecyclerView.ViewHolder {
                val binding: ViewHolderNoticeLikeBinding = ViewHolderNoticeLikeBinding.inflate(p1.inflater, p1, false)
                return NoticeInfoSecondaryHolder(binding)
            }
        }

        object ItemHolderFactory : (ViewGroup) -> RecyclerView.ViewHolder {
            override fun invoke(p1: ViewGroup): RecyclerView.ViewHolder {
                val binding: ViewHolderNoticeFollowBinding =
                    ViewHolderNoticeFollowBinding.inflate(p1.inflater, p1, false)
                return NoticeInfoHolder(binding)
            }
        }

        object SystemHolderFactory : (ViewGroup) -> RecyclerView.ViewHolder {
            override fun invoke(p1: ViewGroup): RecyclerView.ViewHolder {
                // Type 13, for comment notices, is shown with the reply layout and
                // NoticeInfoTertiaryHolder.
                val binding: NoticeReplyViewHolderBinding = NoticeReplyViewHolderBinding.inflate(p1.inflater, p1, false)
                return NoticeInfoTertiaryHolder(binding)
            }
        }

        object DefaultHolderFactory : (ViewGroup) -> RecyclerView.ViewHolder {
            override fun invoke(p1: ViewGroup): RecyclerView.ViewHolder {
                // Type 11 covers every notice not matched by the like, follow or comment checks
                // and uses the system notice layout with SystemNoticeNotSupportedHolder.
                val binding: SystemNoticeViewHolderBinding =
                    SystemNoticeViewHolderBinding.inflate(p1.inflater, p1, false)
                return SystemNoticeNotSupportedHolder(binding)
            }
        }
    }

    class NoticeRecyclerConfig(private val binding: RefreshListBinding2) {
        fun configure(rv: RecyclerConfigBuilder) {
            // The layout manager is created from the binding's context, so it is tied to the same
            // context as the list.
            rv.setVertCustomLayoutManager(ExactOffsetLinearLayoutManager(binding.context))
            // Passes the binding's refreshLayout to the builder together with the list from the
            // same binding.
            rv.refreshLayout(binding.refreshLayout)
        }
    }
}
