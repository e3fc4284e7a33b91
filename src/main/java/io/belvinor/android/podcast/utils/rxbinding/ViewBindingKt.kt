package io.belvinor.android.podcast.utils.rxbinding

import android.content.Context
import io.belvinor.android.podcast.utils.view.activity.findActivity
import io.belvinor.android.podcast.utils.view.activity.findFragmentActivity
import io.belvinor.android.podcast.utils.view.haptic
import io.belvinor.android.sdk.ktx.dimen.DimenUtils

fun d.j.a.clickEvents() = f.g.a.c.a.b(a())

fun d.j.a.detachEvents() = f.g.a.c.a.c(a())

fun d.j.a.attachEvents() = f.g.a.c.a.a(a())

fun d.j.a.performHaptic() = a().haptic()

val d.j.a.context: Context
  get() = a().context

fun d.j.a.getActivity() = context.findActivity()

fun d.j.a.getFragment() = context.findFragmentActivity()

/**
 * Both conversions use a()'s own context, so results follow that context's display density.
 */
fun d.j.a.dpToPx(dp: Float) = DimenUtils.dpToPx(a().context, dp)

fun d.j.a.dimenToPx(dp: Int) = DimenUtils.dimenToPx(a().context, dp)
