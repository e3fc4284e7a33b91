/*
 * Wraps an inflated settings row so that callers can add its root to a layout and later change the
 * value text it shows.
 */
package io.belvinor.android.podcast.app.setting.index.view.item

import io.belvinor.android.podcast.app.binding.LayoutSettingItemBinding
import io.belvinor.android.sdk.ktx.view.visibleIf as showIf

class ItemView(
    binding: LayoutSettingItemBinding,
) {

    val root = binding.root
    private val valueView = binding.tvValue

    fun bindValue(value: String) {
        valueView.showIf { value.isNotEmpty() }?.text = value
    }
}
