/*
 * Builds two privacy switch rows, one for hiding recent play history and one for hiding listen
 * mileage, and appends them to the privacy screen's items layout. Each row is set up by a private
 * object whose SwitchItemBuilder extension supplies the title, description and icon. It also wires
 * a provider object that returns a Single from UserPreferenceApi for the current state, and a
 * setter that sends the new value through UserPreferenceApi. addItems is the only public entry
 * point, and rows appear in the order they are created.
 */
package io.belvinor.android.podcast.app.setting.private_

import app.podcast.cosmos.R
import io.reactivex.Single
import io.belvinor.android.podcast.app.binding.PrivacyActivityBinding
import io.belvinor.android.podcast.app.setting.index.view.item.SwitchItemBuilder
import io.belvinor.android.podcast.app.setting.index.view.item.createSwitchItem
import io.belvinor.android.podcast.remote.api.UserPreferenceApi
import io.belvinor.android.podcast.utils.rxbinding.getContext

class PrivacySettingItems {

    private object HideHistoryItem {

        internal fun SwitchItemBuilder.configureItem() {
            titleRes = R.string.hide_history_title
            descriptionRes = R.string.hide_history_description
            iconRes = R.drawable.ic_settings_privacy_hide_history
            switchSingleGetter = HideHistoryStateProvider
            switchPutter = HideHistorySetter::setHideHistory
        }
    }

    private object HideHistorySetter {

        internal fun setHideHistory(hide: Boolean) {
            // Subscribes with no callbacks, so neither the result nor the completion of the
            // request is observed here.
            UserPreferenceApi.setRecentPlayedHidden(hide).subscribe()
        }
    }

    /**
     * Declared as an object of type () -> Single<Boolean> so it can be assigned to switchSingleGetter
     * directly.
     */
    private object HideHistoryStateProvider : () -> Single<Boolean> {

        override fun invoke(): Single<Boolean> = UserPreferenceApi.observeRecentPlayedHidden()
    }

    private object HideListenMileageItem {

        internal fun SwitchItemBuilder.configureItem() {
            titleRes = R.string.hide_listen_mileage
            descriptionRes = R.string.hide_listen_mileage_description
            iconRes = R.drawable.ic_settings_privacy_hide_listen_time
            switchSingleGetter = HideListenMileageStateProvider
            switchPutter = HideListenMileageSetter::setHideListenMileage
        }
    }

    private object HideListenMileageSetter {

        internal fun setHideListenMileage(hideHistory: Boolean) {
            UserPreferenceApi.setListenMileageHidden(hideHistory).subscribe()
        }
    }

    private object HideListenMileageStateProvider : () -> Single<Boolean> {

        override fun invoke(): Single<Boolean> = UserPreferenceApi.observeListenMileageHidden()
    }

    fun addItems(binding: PrivacyActivityBinding) {
        binding.apply {
            createSwitchItem(getContext()) {
                // run makes the object the receiver, which brings its member extension
                // configureItem into scope so it can be called on the builder.
                HideHistoryItem.run { configureItem() }
            }.let(itemsLayout::addView)
            createSwitchItem(getContext()) {
                HideListenMileageItem.run { configureItem() }
            }.let(itemsLayout::addView)
        }
    }
}
