/*
 * Holds an optional text, link and type, and can stand wherever a RemoteItem is expected.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.gson.RemoteItem

@Keep
class Presupposition(var text: String? = null, var link: String? = null, var type: String? = null) :
    RemoteItem
