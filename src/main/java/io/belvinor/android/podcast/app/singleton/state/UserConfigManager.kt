/*
 * Caches the user config in memory and stores parts of it. After a successful fetch,
 * onUserConfigFetched updates the notice-tab flag and the description, saves them, and then calls
 * the callback. The description is reloaded from storage when the object is first used.
 */
package io.belvinor.android.podcast.app.singleton.state

import io.belvinor.android.podcast.remote.api.UserRepository
import io.belvinor.android.podcast.remote.gson.fromJsonOrNull
import io.belvinor.android.podcast.remote.gson.toJsonString
import io.belvinor.android.podcast.remote.response.ConfigurableDescription
import io.belvinor.android.podcast.remote.response.UserConfigResponse
import io.belvinor.android.podcast.utils.preference.PersistenceHolder

object UserConfigManager {

    private var showPodcasterSystemNoticeTab = false

    var isShowPodcasterSystemNoticeTab: Boolean
        get() = showPodcasterSystemNoticeTab
        set(value) {
            showPodcasterSystemNoticeTab = value
        }

    var configurableDescription: ConfigurableDescription? = PersistenceHolder.persistence.getWithDefault(
        "configurable_description",
        ""
    ).fromJsonOrNull(ConfigurableDescription::class.java)

    private fun onUserConfigFetched(
        callback: (UserConfigResponse) -> Unit,
        response: UserConfigResponse
    ) {
        isShowPodcasterSystemNoticeTab = response.showPodcasterSystemNoticeTab
        // A null description in the response replaces the cached value, but saveUserConfig leaves
        // the stored copy unchanged in that case.
        configurableDescription = response.configurableDescription
        saveUserConfig(response)
        callback(response)
    }

    fun fetchUserConfig(
        callback: (UserConfigResponse) -> Unit
    ) {
        // The callback runs only on success, because no error handler is passed to subscribe.
        UserRepository
            .getUserConfig()
            .doOnSuccess { onUserConfigFetched(callback, it) }
            .subscribe()
    }

    fun saveUserConfig(userConfig: UserConfigResponse) {
        // A null abtestInfo is stored as an empty string, which overwrites any earlier value.
        PersistenceHolder.persistence.put(
            "ab_test_info", userConfig.abtestInfo ?: ""
        )
        userConfig.configurableDescription?.let {
            PersistenceHolder.persistence.put(
                "configurable_description", it.toJsonString()
            )
        }
    }
}
