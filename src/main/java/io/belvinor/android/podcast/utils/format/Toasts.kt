package io.belvinor.android.podcast.utils.format

import android.content.Context
import android.view.View
import androidx.annotation.StringRes

/**
 * Object form of the toast helpers in ToastUtils.kt, for callers that name ToastUtils.
 */
object ToastUtils {

    @JvmStatic
    fun showToast(context: Context, text: String) = context.showToast(text)

    @JvmStatic
    fun showToast(context: Context, @StringRes strRes: Int) = context.showToast(strRes)

    @JvmStatic
    fun showToast(view: View, text: String) = view.showToast(text)

    @JvmStatic
    fun showToast(@StringRes strRes: Int) = io.belvinor.android.podcast.utils.format.showToast(strRes)

    @JvmStatic
    fun showToastById(context: Context, @StringRes strRes: Int) = context.showToast(strRes)

    @JvmStatic
    fun show(context: Context, text: String) = context.showToast(text)

    @JvmStatic
    fun showToastIfNotEmpty(text: String?) = io.belvinor.android.podcast.utils.format.showToastIfNotEmpty(text)
}
