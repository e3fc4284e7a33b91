package io.belvinor.android.podcast.app.pilot.square.contract

interface BottomSheetView {
    /**
     * Layout resource id for the sheet's content.
     */
    fun getLayoutId(): Int

    public fun dismiss()
}
