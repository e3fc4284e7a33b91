/*
 * Loads an image URL, possibly null, into the held ImageView as a Bitmap through load2, with a
 * placeholder drawable and corners rounded by 3 dp converted to pixels for that view's context.
 */
package io.belvinor.android.podcast.app.subscribe.view

import android.graphics.Bitmap
import android.widget.ImageView
import app.podcast.cosmos.R
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.dimen.dpToPx

class CoverImageLoader(private val ivPod: ImageView) {

    fun loadImage(url: String?) {
        ivPod.load2<Bitmap>(url) {
            placeholder(R.drawable.placeholder_corner_3)
            transform(RoundedCornersTransformation(ivPod.context.dpToPx(3)))
        }
    }
}
