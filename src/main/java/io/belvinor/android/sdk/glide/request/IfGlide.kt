package io.belvinor.android.sdk.glide.request

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Entry point of the app's image loads: the request manager of the given view or context.
 */
object IfGlide {

  fun with(view: View): RequestManager = Glide.with(view)

  fun with(context: Context): RequestManager = Glide.with(context)
}
