/*
 * Receives the full parsed area code list in a single call.
 */
package io.belvinor.android.podcast.app.login.phone.area.contract

interface AreaCodeCallback {
    fun onAreaCodesLoaded(codes: List<AreaCodeData>)
}
