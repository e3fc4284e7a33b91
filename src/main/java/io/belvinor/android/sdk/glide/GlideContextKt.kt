/*
 * Finds the Activity behind a Context by following ContextWrapper base contexts. A view whose
 * context reaches no Activity counts as destroyed, so loads for it are skipped.
 */
package io.belvinor.android.sdk.glide

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

fun Context.asActivity(): Activity? {
  return asActivityContext() as? Activity
}

fun Context.asActivityContext(): Context? {
  return when {
    this is Activity -> this
    this is ContextWrapper -> baseContext?.asActivityContext()
    else -> null
  }
}

fun View.isActivityDestroyed(): Boolean {
  return (context.asActivity() ?: return true).isDestroyed
}
