/*
 * Contract for components that expose a launcher producing a Uri from Unit input.
 */
package io.belvinor.android.podcast.utils.view.activity

import android.net.Uri
import app.activityresult.ActivityResultHelper

interface UriEventSource {

    fun uriEvents(): ActivityResultHelper<Unit, Uri>
}
