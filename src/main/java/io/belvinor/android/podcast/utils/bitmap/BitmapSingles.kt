package io.belvinor.android.podcast.utils.bitmap

import android.net.Uri

/*
 * The receiver-block forms of loadBitmapFromPathWithParams and loadBitmapFromUri.
 */

fun String.url2BitmapSingle(params: BitmapLoadParams.() -> Unit) = loadBitmapFromPathWithParams(params)

fun Uri.uri2BitmapSingle(params: BitmapLoadParams.() -> Unit) = loadBitmapFromUri(params)
