/*
 * Receives page-selection and banner-click events, each identified by its position in the list.
 */
package io.belvinor.android.podcast.app.banner.contract

interface BannerActionListener {
    fun onPageSelected(position: Int)
    fun onBannerClick(position: Int)
}
