/*
 * Builds the app's Gson and publishes it to NetworkManager and to the gsonHelper used by the
 * extension functions. Three polymorphic factories are registered, each for a different base type
 * and a different JSON key. A value whose key is missing, null or not in the table is logged and
 * decoded through the "" entry.
 */
package io.belvinor.android.podcast.remote.gson

import com.google.gson.GsonBuilder
import app.network.NetworkManager
import io.belvinor.android.podcast.remote.model.Comment
import io.belvinor.android.podcast.remote.model.Deposit
import io.belvinor.android.podcast.remote.model.DisRecomEpiColl
import io.belvinor.android.podcast.remote.model.DisRecomPodColl
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.Order
import io.belvinor.android.podcast.remote.model.Pick
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.remote.model.ResBanner
import io.belvinor.android.podcast.remote.model.SearchSuggestedCollection
import io.belvinor.android.podcast.remote.model.SearchUsers
import io.belvinor.android.podcast.remote.model.ShowCertification
import io.belvinor.android.podcast.remote.model.Suggestion
import io.belvinor.android.podcast.remote.model.Title
import io.belvinor.android.podcast.remote.model.UnknownData
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.remote.model.UserList

object RemoteGsonConfig {

    /**
     * Keys are "targetType" values. The "" entry is the fallback for unknown or missing values.
     */
    private val disRecomTypes: Map<String, Class<out DisRecomType>> = mapOf(
        "EPISODE" to DisRecomEpiColl::class.java,
        "PODCAST" to DisRecomPodColl::class.java,
        "" to UnknownData::class.java
    )
    /**
     * Keys are "kind" values. Only "PODCASTER" maps to a real class; "" is the fallback for others.
     */
    private val certificationTypes: Map<String, Class<out CertificationType>> =
        mapOf("PODCASTER" to ShowCertification::class.java, "" to UnknownData::class.java)
    /**
     * Keys are values of "type". For example, {"type":"EPISODE"} in a RemoteItem property decodes
     * as Episode, while an unlisted value such as "NEW" falls back to UnknownData.
     */
    private val itemTypes: Map<String, Class<out RemoteItem>> = mapOf(
        "HEADER" to Title::class.java,
        "PODCAST" to Podcast::class.java,
        "EPISODE" to Episode::class.java,
        "SEARCHED_USERS" to SearchUsers::class.java,
        "USER" to User::class.java,
        "COMMENT" to Comment::class.java,
        "USER_LIST" to UserList::class.java,
        "DEPOSIT" to Deposit::class.java,
        "ORDER" to Order::class.java,
        "KEYWORD" to Suggestion::class.java,
        "SEARCH_SUGGESTED_COLLECTION" to SearchSuggestedCollection::class.java,
        "BANNER" to ResBanner::class.java,
        "PICK" to Pick::class.java,
        "" to UnknownData::class.java // 对于未定义的数据采用默认解析
    )

    fun install(version: Int) {

        // Dates use milliseconds and a numeric zone offset such as +0800. A JSON date string
        // without them fails to parse.
        val gson = GsonBuilder()
                // RemoteItem
            .registerTypeAdapterFactory(
                DataTypeAdapterFactory(
                    "type",
                    itemTypes,
                    RemoteItem::class.java
                )
            )
                // CertificationType
            .registerTypeAdapterFactory(
                DataTypeAdapterFactory(
                    "kind",
                    certificationTypes,
                    CertificationType::class.java
                )
            )
                // DisRecomType
            .registerTypeAdapterFactory(
                DataTypeAdapterFactory(
                    "targetType",
                    disRecomTypes,
                    DisRecomType::class.java
                )
            )
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            .setVersion(version.toDouble())
            .create()

        // Both consumers get the same instance, so they decode with the same factories, date
        // format and version. This must run before any GsonExtensions call.
        NetworkManager.gson = gson
        gsonHelper = GsonHelper(gson)
    }

}
