/*
 * Value that ImageLoader.load hands unchanged to the installed loader function.
 */
package io.belvinor.android.widget.image

import android.widget.TextView

data class LoadImageParam(
    val tv: TextView,
    val url: String,
    val radius: Float,
    val width: Int,
    val height: Int
)
