/*
 * Wraps a content view in an ElegantBottomSheet with the shared sheet background and returns the
 * sheet. The multi-choice form inflates or takes a layout, configures an OptionSheet and binds it
 * to that view and sheet.
 */
package io.belvinor.android.podcast.utils.view.dialog

import android.content.Context
import android.view.View
import io.belvinor.android.podcast.utils.R
import io.belvinor.android.podcast.utils.view.activity.inflate
import io.belvinor.android.podcast.utils.view.createFrame
import io.belvinor.android.podcast.widget.dialog.ElegantBottomSheet

fun Context.createBottomSheet(
    contentView: View,
    abandonSectionCancel: Boolean = false
): ElegantBottomSheet {
    contentView.setBackgroundResource(R.drawable.utils_bg_sort_toggle_dialog)
    // Unless abandonSectionCancel is true, the content view must contain a view with id tvCancel,
    // since the lookup result is used without a null check.
    if (!abandonSectionCancel) {
        contentView.findViewById<View>(R.id.tvCancel)
            .setBackgroundResource(R.drawable.utils_bg_sort_toggle_cancel)
    }
    return ElegantBottomSheet(this).also {
        it.setContentView(contentView)
    }
}

inline fun Context.showMultiChoiceSheet(
    inflatedLayout: View? = null,
    config: OptionSheet.() -> Unit
): ElegantBottomSheet {
    // A caller-supplied layout is used as is. It also needs a tvCancel view, because
    // createBottomSheet is called with the default flag.
    val view = inflatedLayout ?: inflate(
        R.layout.utils_bottom_sheet_dialog_multi_choices,
        createFrame(this),
        false
    )
    val bottomSheet = createBottomSheet(view)
    OptionSheet().apply(config).also { it.bindTo(view, bottomSheet) }
    return bottomSheet
}

/**
 * The option sheet under the name most callers use.
 */
inline fun Context.multiChoicesDialog(
    inflatedLayout: View? = null,
    config: OptionSheet.() -> Unit
): ElegantBottomSheet = showMultiChoiceSheet(inflatedLayout, config)
