/*
 * Builds settings rows from builder blocks: each builder is filled and validated, and its values
 * are copied into an inflated layout. The plain row forwards clicks to the builder's handler. The
 * switch row starts disabled and asks the getter for a Single; once that succeeds, it sets and
 * enables the toggle before hooking up the putter.
 */
package io.belvinor.android.podcast.app.setting.index.view.item

import com.jakewharton.rxbinding3.view.clicks
import android.content.Context
import android.view.View
import io.belvinor.android.podcast.app.binding.LayoutSettingItemBinding
import io.belvinor.android.podcast.app.binding.SwitchSettingItemBinding
import io.belvinor.android.podcast.utils.view.createFrame
import io.belvinor.android.podcast.utils.view.getInflater
import io.belvinor.android.sdk.ktx.view.visibleIf as showIf

fun Context.addSettingItem(buildBlock: ItemBuilder.() -> Unit): ItemView {
    val itemParams = ItemBuilder().apply(buildBlock).apply { validate() }
    // Inflated with a frame from createFrame as parent and attach set to false, so the caller
    // decides where the root is added.
    val b = LayoutSettingItemBinding.inflate(getInflater(), createFrame(), false)
    b.ivIcon.setImageResource(itemParams.iconRes)
    b.tvTitle.setText(itemParams.titleRes)
    val layout = b.root
    layout.clicks().subscribe {
        itemParams.clickListener()
    }
    b.tvDesc.showIf { itemParams.hasDescription() }?.setText(itemParams.description)
    b.tvValue.showIf { itemParams.hasValue() }?.text = itemParams.value

    return ItemView(b)
}

fun Context.addSettingSwitchItem(buildBlock: SwitchItemBuilder.() -> Unit): View {

    val itemParams = SwitchItemBuilder().apply(buildBlock).apply { validate() }
    val b = SwitchSettingItemBinding.inflate(getInflater(), createFrame(), false)
    b.icon.setImageResource(itemParams.iconRes)
    b.titleText.setText(itemParams.titleRes)
    b.descText.showIf { itemParams.hasDescription() }?.setText(itemParams.descriptionRes)
    b.toggle.isEnabled = false
    itemParams.switchSingleGetter()
        .doOnSuccess {
            bindSwitch(b, itemParams, it)
        }
        .subscribe()
    return b.root
}

private fun bindSwitch(b: SwitchSettingItemBinding, itemParams: SwitchItemBuilder, it: Boolean) {
    b.toggle.apply {
        isChecked = it
        isEnabled = true
    }
    // Attached after isChecked is set, so the initial state does not call switchPutter; only later
    // changes are written back.
    b.toggle.setOnCheckedChangeListener { _, checked ->
        itemParams.switchPutter(checked)
    }
}
