package io.belvinor.android.podcast.app.setting.index.view.item

import android.content.Context
import android.view.View

// The other call forms of addSettingItem / addSettingSwitchItem that the settings pages use.

fun addSettingItem(context: Context, buildBlock: ItemBuilder.() -> Unit): ItemView =
    context.addSettingItem(buildBlock)

fun Context.createItem(buildBlock: ItemBuilder.() -> Unit): ItemView = addSettingItem(buildBlock)

@JvmName("createItemOf")
fun createItem(context: Context, buildBlock: ItemBuilder.() -> Unit): ItemView =
    context.addSettingItem(buildBlock)

fun Context.createSwitchItem(buildBlock: SwitchItemBuilder.() -> Unit): View =
    addSettingSwitchItem(buildBlock)

@JvmName("createSwitchItemOf")
fun createSwitchItem(context: Context, buildBlock: SwitchItemBuilder.() -> Unit): View =
    context.addSettingSwitchItem(buildBlock)
