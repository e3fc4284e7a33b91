/*
 * Extension that sets a TextView's typeface to the cached Barlow Medium font.
 */
package io.belvinor.android.podcast.utils.font

import android.widget.TextView

fun TextView.applyBarlowMedium() {
    typeface = BarlowTypeface.getBarlowMedium(context)
}
