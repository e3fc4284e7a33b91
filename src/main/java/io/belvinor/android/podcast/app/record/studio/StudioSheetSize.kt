package io.belvinor.android.podcast.app.record.studio

import io.belvinor.android.sdk.ktx.dimen.toPx

/**
 * Size of the studio cards ("sheets") in the horizontal card galleries: 279dp, the card width the
 * formal studio centres on screen, in both directions.
 */
private const val SHEET_SIZE_DP = 279

fun getSheetWidth(): Int = SHEET_SIZE_DP.toPx()

fun getSheetHeight(): Int = SHEET_SIZE_DP.toPx()
