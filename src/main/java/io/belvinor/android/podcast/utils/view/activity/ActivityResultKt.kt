/*
 * Helpers that obtain activity-result launchers from a ViewBinding's activity or from any
 * ActivityResultCaller and start them with Unit input.
 */
package io.belvinor.android.podcast.utils.view.activity

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import app.activityresult.ActivityResultHelper
import app.activityresult.createIntentLauncher
import app.activityresult.createLauncher
import androidx.viewbinding.ViewBinding
import io.belvinor.android.podcast.utils.rxbinding.getActivity

/**
 * Returns null when getActivity() is not an ActivityResultCaller.
 */
fun ViewBinding.intentRelay(): ActivityResultHelper<Intent, ActivityResult>? =
    (getActivity() as? ActivityResultCaller)?.createIntentLauncher()

fun ActivityResultCaller.uriRelayOf(): ActivityResultHelper<Unit, Uri> =
    createLauncher(UriContract)

/**
 * Null when getActivity() is not an ActivityResultCaller, the same as intentRelay.
 */
fun ViewBinding.uriRelay() =
    (getActivity() as? ActivityResultCaller)?.uriRelayOf()

fun <T> ActivityResultHelper<Unit, T>.connectCallback(callback: ActivityResultCallback<T>) {
    launch(Unit, callback)
}

fun <T> ActivityResultHelper<Unit, T>.connectNonNullCallback(callback: ActivityResultCallback<T>) {
    // Wraps the callback so that null results are dropped and the callback runs only with a
    // non-null value.
    launch(Unit, ActivityResultCallback { if (it != null) callback.onActivityResult(it) })
}
