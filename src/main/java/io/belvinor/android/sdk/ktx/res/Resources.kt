package io.belvinor.android.sdk.ktx.res

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.DimenRes

/** The dimension in pixels, unrounded. */
fun Context.dimenF(@DimenRes res: Int): Float = resources.getDimension(res)

/** The string array as a list. */
fun Context.getArrPro(@ArrayRes res: Int): List<String> = resources.getStringArray(res).toList()
