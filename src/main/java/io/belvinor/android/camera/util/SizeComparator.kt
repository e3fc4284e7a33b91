/*
 * Orders Size values by pixel area, width times height.
 */
package io.belvinor.android.camera.util

import android.util.Size

object SizeComparator : Comparator<Size> {
    override fun compare(o1: Size, o2: Size): Int {
        return o1.compareTo(o2)
    }
}
