/*
 * Abstract base for collections whose target list holds T items, starting empty.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
abstract class Collection<T>(
    var id: String? = null,

    var title: String? = null,

    var description: String? = null,

    var target: List<T> = ArrayList(),

    var author: User? = null
)
