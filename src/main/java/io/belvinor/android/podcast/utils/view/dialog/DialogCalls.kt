package io.belvinor.android.podcast.utils.view.dialog

import android.content.Context

/*
 * Named forms of showChoiceDialog and showAlertDialog the callers use.
 */

fun Context.showOptions(construct: ChoiceListBuilder.() -> Unit) = showChoiceDialog(block = construct)

fun Context.showTextDialog(
    title: String? = null,
    message: String? = null,
    builderBlock: AlertDialogConfig.() -> Unit
) = showAlertDialog(title, message, builderBlock)
