/*
 * Extension helpers that forward click, attach and detach events, haptics, context and activity
 * lookups, and dp conversions from a ViewBinding to its root view, so callers never reach for root
 * themselves.
 */
package io.belvinor.android.podcast.utils.rxbinding

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding3.view.attaches
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.detaches
import io.belvinor.android.podcast.utils.view.activity.findActivity
import io.belvinor.android.podcast.utils.view.activity.findFragmentActivity
import io.belvinor.android.podcast.utils.view.haptic
import io.belvinor.android.sdk.ktx.dimen.DimenUtils

fun ViewBinding.clickEvents() = root.clicks()

fun ViewBinding.detachEvents() = root.detaches()

fun ViewBinding.attachEvents() = root.attaches()

fun ViewBinding.performHaptic() = root.haptic()

val ViewBinding.context: Context
  get() = root.context

fun ViewBinding.getActivity() = context.findActivity()

fun ViewBinding.getFragment() = context.findFragmentActivity()

/**
 * Gives the same result as getFragment, since both resolve through findFragmentActivity on the
 * root's context.
 */
fun ViewBinding.getFragmentActivity() = getFragment()

/**
 * Both conversions use the root view's own context, so results follow its display density.
 */
fun ViewBinding.dpToPx(dp: Float) = DimenUtils.dpToPx(root.context, dp)

/**
 * Passes the Int straight to DimenUtils.dpToPx, the same conversion that dpToPx uses with a Float.
 */
fun ViewBinding.dimenToPx(dp: Int) = DimenUtils.dpToPx(root.context, dp)
