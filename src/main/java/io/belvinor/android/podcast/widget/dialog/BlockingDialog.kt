/*
 * Builds a non-cancelable, titled AlertDialog that shows a fixed layout; the caller must show it
 * and later dismiss it from code.
 */
package io.belvinor.android.podcast.widget.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import io.belvinor.android.podcast.widget.R

fun Context.createBlockingDialog(title: String): AlertDialog {
  return AlertDialog.Builder(this)
    .setTitle(title)
    .setView(R.layout.widget_layout_blocking_dialog)
    .setCancelable(false)
    .create()
}
