/*
 * Shows the profile numbers card: subscription, follower and following counts, plus total
 * listening time taken from a UserStatsItem. Typefaces, minimum widths and click handlers are
 * wired once in init, and bind only rewrites the text. The ProfileDataSource is read at click time
 * for target URLs and the mileage flag, and at setup time for the same flag, which sizes the count
 * boxes.
 */
package io.belvinor.android.podcast.app.personal.view.holder

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.PersonalNumbersBinding
import io.belvinor.android.podcast.app.profile.contract.ProfileDataSource
import io.belvinor.android.podcast.app.profile.data2.UserStatsItem
import io.belvinor.android.podcast.remote.model.UserStats
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.belvinor.android.podcast.utils.font.BarlowTypeface
import io.belvinor.android.podcast.utils.time.formatTwoDigits
import io.belvinor.android.podcast.utils.time.formatTwoDigitsCapped
import io.belvinor.android.podcast.utils.time.toMinutes
import io.belvinor.android.podcast.utils.time.toMinutesAndSeconds
import io.belvinor.android.podcast.utils.text.formatCountCapped
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.podcast.utils.view.findAncestor
import router.startRouter

class UserStatsViewHolder(
    private val binding: PersonalNumbersBinding,
    private val presenter: ProfileDataSource,
) : RecyclerView.ViewHolder(binding.root),
    ItemBinder {

    init {
        setupTypefaces(binding)
        setupListeners(binding)
    }

    private fun bindStats(l: PersonalNumbersBinding, stats: UserStats) {
        l.subscribeValue.text = stats.subscriptionCount.formatCountCapped()
        l.followerValue.text = stats.followerCount.formatCountCapped()
        l.followValue.text = stats.followingCount.formatCountCapped()
        // totalPlayedSeconds passes through toMinutes and then toMinutesAndSeconds. The resulting
        // pair is shown as hours and minutes, with the first value going through the capped
        // formatter.
        val (hour, minute) = stats.totalPlayedSeconds.toMinutes().toMinutesAndSeconds()
        l.listenTimeHour.text = hour.formatTwoDigitsCapped()
        l.listenTimeMinute.text = minute.formatTwoDigits()
    }

    private fun setupListeners(l: PersonalNumbersBinding) {
        // Each URL is fetched when the click happens, so a null from the presenter makes that
        // click do nothing.
        l.subscribe.clicks().doOnNext {
            val url = presenter.subscribeUrl()
            if (url != null) {
                l.context.startRouter(url)
            }
        }.subscribe()
        l.follower.clicks().doOnNext {
            val url = presenter.followerUrl()
            if (url != null) {
                l.context.startRouter(url)
            }
        }.subscribe()
        l.follow.clicks().doOnNext {
            val url = presenter.followUrl()
            if (url != null) {
                l.context.startRouter(url)
            }
        }.subscribe()
        // When mileage is disabled, this box shows a toast instead of navigating.
        l.listenTimeBox.clicks().doOnNext {
            if (presenter.isMileageEnabled()) {
                l.context.startRouter(path = "cosmos://page.cos/mileage")
            } else {
                ToastUtils.showToast(l.context, "😏")
            }
        }.subscribe()
    }

    private fun setupTypefaces(l: PersonalNumbersBinding) {
        l.followValue.typeface = BarlowTypeface.getBarlowMedium(l.context)
        l.subscribeValue.typeface = BarlowTypeface.getBarlowMedium(l.context)
        l.followerValue.typeface = BarlowTypeface.getBarlowMedium(l.context)
        listOf(l.subscribe, l.follower, l.follow)
            .forEach {
                // The flag is read only during init: 89 dp with mileage enabled, 57 dp otherwise.
                // The widths are not updated if the flag changes later.
                val defaultWidth = if (presenter.isMileageEnabled()) 89 else 57
                it.minimumWidth = it.context.dpToPx(defaultWidth)
            }
        // The listen-time digits get the Barlow face only when findAncestor yields a LinearLayout.
        // Otherwise they keep the typeface from the layout.
        val container = l.listenTimeBox.findAncestor {
            !presenter.isMileageEnabled()
        } as? LinearLayout
        if (container != null) {
            l.listenTimeHour.typeface = BarlowTypeface.getBarlowMedium(container.context)
            l.listenTimeMinute.typeface = BarlowTypeface.getBarlowMedium(container.context)
        }
    }


    override fun bind(data: Any) {
        // Only the wrapped userStats is bound, and other data types are ignored.
        if (data is UserStatsItem) {
            bindStats(binding, data.userStats)
        }
    }
}
