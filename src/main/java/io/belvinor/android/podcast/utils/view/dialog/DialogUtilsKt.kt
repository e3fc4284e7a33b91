/*
 * Wraps dialog cancel, dismiss and show so that any Exception is logged through LogManager instead
 * of thrown. The show helpers used by these dialog builders also skip showing while the Activity
 * found from the dialog's context is finishing.
 */
package io.belvinor.android.podcast.utils.view.dialog

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import io.belvinor.android.log.LogManager
import io.belvinor.android.podcast.utils.view.activity.findActivity
import io.belvinor.android.podcast.widget.dialog.ElegantBottomSheet

/**
 * This goes through cancel, so the dialog's cancel listener runs as well as its dismiss listener.
 */
fun Dialog.cancelSafely() {
    try {
        cancel()
    } catch (e: Exception) {
        LogManager.log(throwable = e)
    }
}

fun Dialog.dismissSafely() {
    try {
        dismiss()
    } catch (e: Exception) {
        LogManager.log(throwable = e)
    }
}

fun AlertDialog.dismissSafely() {
    try {
        dismiss()
    } catch (e: Exception) {
        LogManager.log(throwable = e)
    }
}

fun AlertDialog.Builder.showSafely() {
    try {
        val activity = context.findActivity()
        // When no Activity is found, the dialog is still shown. Only a finishing Activity blocks
        // it.
        if (activity == null || !activity.isFinishing) {
            show()
        }
    } catch (e: Exception) {
        LogManager.log(throwable = e)
    }
}

fun AlertDialog.showSafely() {
    try {
        val activity = context.findActivity()
        if (activity == null || !activity.isFinishing) {
            show()
        }
    } catch (e: Exception) {
        LogManager.log(throwable = e)
    }
}

fun ElegantBottomSheet.showSafely() {
    try {
        val activity = context.findActivity()
        if (activity == null || !activity.isFinishing) {
            show()
        }
    } catch (e: Exception) {
        LogManager.log(throwable = e)
    }
}
