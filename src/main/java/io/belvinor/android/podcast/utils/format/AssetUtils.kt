/*
 * Turns an asset path into a file URI under the app's assets folder.
 */
package io.belvinor.android.podcast.utils.format

import android.net.Uri

inline val String.assetUri get() = Uri.parse("file:///android_asset/$this")
