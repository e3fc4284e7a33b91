package io.belvinor.android.podcast.utils.format

import android.content.Context
import androidx.annotation.StringRes

fun Context.toastShow(@StringRes strRes: Int) = showToast(strRes)

fun @receiver:StringRes Int.showToast() = showToast(this)

fun showToast(context: Context, @StringRes strRes: Int) = context.showToast(strRes)
