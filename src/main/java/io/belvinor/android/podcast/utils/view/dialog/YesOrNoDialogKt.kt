package io.belvinor.android.podcast.utils.view.dialog

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * An alert with a positive and a negative button; block sets the texts and listeners.
 */
fun Context.yesOrNoDialog(
    @StringRes titleResId: Int? = null,
    @StringRes messageResId: Int? = null,
    block: AlertDialogConfig.() -> Unit = {}
) = showAlertDialogById(titleResId, messageResId, block)

@JvmName("yesOrNoDialogFor")
fun yesOrNoDialog(
    context: Context,
    @StringRes titleResId: Int? = null,
    @StringRes messageResId: Int? = null,
    block: AlertDialogConfig.() -> Unit = {}
) = context.yesOrNoDialog(titleResId, messageResId, block)

fun AlertDialog.Builder.showBuilderSafely() = showSafely()

@JvmName("showBuilderSafelyFor")
fun showBuilderSafely(builder: AlertDialog.Builder) = builder.showSafely()
