package io.belvinor.android.podcast.utils.popuptip

import android.view.View

/** Shows a tip over this view at once (see buildPopupTip). */
fun View.popup(block: PopupTipConfig.() -> Unit): PopupTip = buildPopupTip(block)

@JvmName("popupFor")
fun popup(view: View, block: PopupTipConfig.() -> Unit): PopupTip = view.buildPopupTip(block)
