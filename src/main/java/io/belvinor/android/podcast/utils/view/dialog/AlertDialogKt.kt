/*
 * Shows AlertDialogs from Kotlin builder blocks: a list dialog built through ChoiceListBuilder,
 * and a message dialog driven by AlertDialogConfig. Both are shown through showSafely.
 */
package io.belvinor.android.podcast.utils.view.dialog

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

inline fun Context.showChoiceDialog(
    title: String? = null,
    crossinline dismissCallback: () -> Unit = {},
    block: ChoiceListBuilder.() -> Unit
) {
    val builder = ChoiceListBuilder()
    builder.block()
    val choiceList = builder.build()
    AlertDialog.Builder(this).setTitle(title)
        .setItems(choiceList.titles) { dialog, pos ->
            choiceList.selectItem(pos)
            dialog.dismiss()
        }.setOnDismissListener {
            dismissCallback()
        }.showSafely()
}

inline fun Context.showAlertDialogById(
    @StringRes titleRes: Int? = null,
    @StringRes messageRes: Int? = null,
    builderBlock: AlertDialogConfig.() -> Unit
) {
    // A null resource id stays null and is passed on as a null title or message.
    showAlertDialog(
        titleRes?.let(this::getString),
        messageRes?.let(this::getString),
        builderBlock
    )
}

inline fun Context.showAlertDialog(
    title: String? = null,
    message: String? = null,
    builderBlock: AlertDialogConfig.() -> Unit
) {
    val config = AlertDialogConfig().apply(builderBlock)
    AlertDialog.Builder(this).apply {
        setTitle(title)
        setMessage(message)
        // The positive button is always added, even when no positive listener was set.
        setPositiveButton(config.positiveText) { _, _ -> config.positiveListener?.invoke() }
        if (!config.hideNegative) {
            setNegativeButton(config.negativeText) { _, _ -> config.negativeListener?.invoke() }
        }
        config.dismissListener?.let { listener -> setOnDismissListener { listener() } }
        // With negativeOnCancel set, cancelListener is never used and cancelling runs the negative
        // listener instead. dismissListener still runs afterwards, since Android dismisses a
        // cancelled dialog.
        if (config.negativeOnCancel) {
            setOnCancelListener { config.negativeListener?.invoke() }
        } else {
            config.cancelListener?.let { listener -> setOnCancelListener { listener() } }
        }
        setCancelable(!config.disableCancel)
    }.showSafely()
}
