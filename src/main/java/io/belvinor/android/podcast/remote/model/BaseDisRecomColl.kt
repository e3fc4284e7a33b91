/*
 * Abstract mutable base for DisRecomType implementations; every field defaults to null, and
 * lightBlueEndIndex defaults to 0.
 */
package io.belvinor.android.podcast.remote.model

import io.belvinor.android.podcast.remote.gson.DisRecomType

abstract class BaseDisRecomColl(
    var title: String? = null,

    var description: String? = null,

    // 展示形式
    var displayType: String? = null,

    var targetType: String? = null,

    // 浅蓝色文字的结束位置
    var lightBlueEndIndex: Int = 0
) : DisRecomType
