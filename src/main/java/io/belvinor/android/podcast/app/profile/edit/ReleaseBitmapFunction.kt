/*
 * Bitmap load callback that resets the given load parameters.
 */
package io.belvinor.android.podcast.app.profile.edit

import io.belvinor.android.podcast.utils.bitmap.BitmapLoadParams

internal object ReleaseBitmapFunction : (BitmapLoadParams) -> Unit {
    override fun invoke(params: BitmapLoadParams) {
        params.reset()
    }
}
