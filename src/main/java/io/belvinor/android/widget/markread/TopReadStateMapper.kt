/*
 * Maps a view to its cached ReadStateHandler2, for use with children.map().
 */
package io.belvinor.android.widget.markread

import android.view.View

internal object TopReadStateMapper : (View) -> ReadStateHandler2 {
    override fun invoke(view: View): ReadStateHandler2 {
        return view.getItemReadStateHandler()
    }
}
