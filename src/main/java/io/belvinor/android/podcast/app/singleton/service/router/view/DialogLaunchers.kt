/*
 * Starts DialogContainerActivity with the extras its handleIntent reads: the pay launchers put the
 * matching type plus the model serialized to JSON under KEY_DATA_JSON.
 */
package io.belvinor.android.podcast.app.singleton.service.router.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.gson.toJsonString
import io.belvinor.android.podcast.remote.model.Podcast

fun Context.openEpisodePay(epiWrapper: EpisodeWrapper) {
  Intent(this, DialogContainerActivity::class.java).apply {
    putExtra(DialogContainerActivity.KEY_TYPE, DialogContainerActivity.TYPE_PAY_EPISODE)
    putExtra(DialogContainerActivity.KEY_DATA_JSON, epiWrapper.toJsonString())
  }.run(::startActivity)
}

fun Context.openPodcastPay(podcast: Podcast) {
  Intent(this, DialogContainerActivity::class.java).apply {
    putExtra(DialogContainerActivity.KEY_TYPE, DialogContainerActivity.TYPE_PAY_PODCAST)
    putExtra(DialogContainerActivity.KEY_DATA_JSON, podcast.toJsonString())
  }.run(::startActivity)
}

/**
 * Sets only the type, so only branches that need no other extra, such as TYPE_RECHARGE, show a
 * dialog through this call.
 */
fun Activity.openDialog(type: String) {
  Intent(this, DialogContainerActivity::class.java).apply {
    putExtra(DialogContainerActivity.KEY_TYPE, type)
  }.run(::startActivity)
}
