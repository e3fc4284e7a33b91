/*
 * Bottom sheet contract: a layout resource id and a dismiss action.
 */
package io.belvinor.android.podcast.app.pilot.square.contract

interface BottomSheetView {
    val layoutId: Int

    public fun dismiss()
}
