/*
 * Marks a view as the player settings host with a view tag, and lets a Context check whether a
 * host among its content view's children is shown.
 */
package io.belvinor.android.podcast.app.playerpage.view

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

import app.podcast.cosmos.R

import io.belvinor.android.podcast.utils.view.activity.findContentView
import io.belvinor.android.sdk.ktx.view.children

fun View.markAsSettingHost() {
    setTag(R.id.play_setting_host, Unit)
}

fun View.isSettingHost(): Boolean {
    // A view counts as a host only if it carries the tag and is a RelativeLayout.
    return getTag(R.id.play_setting_host) != null && this is RelativeLayout
}

fun Context.isSettingVisible(): Boolean {
    // This is false when there is no content view, when no child is a host, or when the first host
    // found is INVISIBLE or GONE.
    return findContentView(this)?.children()?.find { it.isSettingHost() }?.visibility == View.VISIBLE
}
