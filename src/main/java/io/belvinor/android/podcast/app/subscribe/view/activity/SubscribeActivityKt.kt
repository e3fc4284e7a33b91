/*
 * Starts SubscribeActivity from any context with a plain explicit intent.
 */
package io.belvinor.android.podcast.app.subscribe.view.activity

import android.content.Context
import android.content.Intent

fun Context.startSubscribeActivity() = startActivity(
    Intent(this, SubscribeActivity::class.java)
)
