/*
 * Collects the settings for one plain settings row in a builder block, then checks that icon,
 * title and click handler were set. Resource ids use -1 to mean unset, so a description shows only
 * once one is assigned.
 */
package io.belvinor.android.podcast.app.setting.index.view.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class ItemBuilder {
    @DrawableRes
    var iconRes: Int = -1

    @StringRes
    var titleRes: Int = -1
    lateinit var clickListener: () -> Unit

    @StringRes
    var description: Int = -1
    val value: String? = null

    fun validate() = require(iconRes != -1 && titleRes != -1 && ::clickListener.isInitialized) {
        "Params not valid! please check: $this"
    }

    fun hasDescription() = description != -1

    fun hasValue() = value.isNullOrEmpty().not()

    override fun toString(): String {
        return "ItemBuilder(iconRes=$iconRes, titleRes=$titleRes, clickListener=$clickListener, description=$description, value=$value)"
    }

}
