package io.belvinor.android.podcast.utils.view.dialog

import androidx.annotation.StringRes
import io.belvinor.android.podcast.utils.R

/**
 * Button texts are string resource ids, not literal text. The listeners are set through the on*
 * methods or their set* forms.
 */
class AlertDialogConfig {
    var positiveText: Int = R.string.utils_ok
    var negativeText: Int = R.string.utils_cancel

    /**
     * When true, no negative button is added and negativeText is ignored.
     */
    var hideNegative: Boolean = false
    // When set, cancelling the dialog runs the negative listener instead of the cancel listener
    var negativeOnCancel: Boolean = false
    /**
     * When true, the back press and outside taps do not close the dialog.
     */
    var disableCancel: Boolean = false

    var positiveListener: (() -> Unit)? = null
        private set
    var negativeListener: (() -> Unit)? = null
        private set
    var dismissListener: (() -> Unit)? = null
        private set
    var cancelListener: (() -> Unit)? = null
        private set

    fun onCancel(listener: () -> Unit) {
        cancelListener = listener
    }

    fun onDismiss(listener: () -> Unit) {
        dismissListener = listener
    }

    fun onNegative(listener: () -> Unit) {
        negativeListener = listener
    }

    fun onPositive(listener: () -> Unit) {
        positiveListener = listener
    }

    /*
     * The setter forms the callers use.
     */

    @JvmName("positiveListenerOf")
    fun setPositiveListener(listener: () -> Unit) = onPositive(listener)

    @JvmName("negativeListenerOf")
    fun setNegativeListener(listener: () -> Unit) = onNegative(listener)

    @JvmName("positiveTextOf")
    fun setPositiveText(@StringRes res: Int) {
        positiveText = res
    }

    @JvmName("negativeTextOf")
    fun setNegativeText(@StringRes res: Int) {
        negativeText = res
    }
}
