package io.belvinor.android.podcast.utils.view.background

import android.view.View

/*
 * Call forms of the extensions in ViewBackground.kt, for callers that pass the receiver first.
 */

fun applyDefaultCornerBackground(view: View, color: Int) =
    view.applyDefaultCornerBackground(color)

fun withDefaultCornerRadius(builder: ShapeBackgrounds.RoundRectBuilder) =
    builder.withDefaultCornerRadius()

fun withDefaultGradientCornerRadius(builder: ShapeBackgrounds.GradientBuilder) =
    builder.withDefaultGradientCornerRadius()
