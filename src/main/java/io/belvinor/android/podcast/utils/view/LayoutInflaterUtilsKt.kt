/*
 * Shortcuts that create a bare FrameLayout and obtain a LayoutInflater from a Context or from a
 * View's context.
 */
package io.belvinor.android.podcast.utils.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

fun Context.createFrame():FrameLayout = FrameLayout(this)
val Context.inflater: LayoutInflater
  get() = LayoutInflater.from(this)

fun View.getViewInflater(): LayoutInflater = context.inflater
