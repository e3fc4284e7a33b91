package io.belvinor.android.podcast.utils.view.activity

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.c
import app.activityresult.ActivityResultHelper
import app.activityresult.createIntentLauncher
import app.activityresult.createLauncher
import d.j.a
import io.belvinor.android.podcast.utils.rxbinding.getActivity

/**
 * Returns null when getActivity() is not a c.
 */
fun a.intentRelay(): ActivityResultHelper<Intent, ActivityResult>? =
    (getActivity() as? c)?.createIntentLauncher()

fun c.uriRelayOf(): ActivityResultHelper<Unit, Uri> =
    createLauncher(UriContract)

fun a.uriRelay() =
    (getActivity() as? c)?.uriRelayOf()

fun <T> ActivityResultHelper<Unit, T>.connectCallback(callback: ActivityResultCallback<T>) {
    launch(Unit, callback)
}

fun <T> ActivityResultHelper<Unit, T>.connectNonNullCallback(callback: ActivityResultCallback<T>) {
    // Null results are dropped, so the callback only ever sees non-null values.
    launch(Unit, ActivityResultCallback { if (it != null) callback.onActivityResult(it) })
}
