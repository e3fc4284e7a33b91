/*
 * Kotlin shortcuts that pick a ShapeBackgrounds builder, set its color and radius, and apply it to
 * the receiving view in a single call, plus builder extensions that set the shared default corner
 * radius resource.
 */
package io.belvinor.android.podcast.utils.view.background

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import io.belvinor.android.podcast.utils.R

/**
 * radius is in dp. color is a color resource here and a color int in the tinted variants below.
 */
fun View.applyCornerBackground(color: Int, radius: Float) = ShapeBackgrounds.roundRectFillColor(color)
    .setRadius(radius)
    .apply(this)

fun View.applyDefaultCornerBackground(color: Int) = ShapeBackgrounds.roundRectFillColor(color)
    .withDefaultCornerRadius()
    .apply(this)

fun View.applyTintedBackground(@ColorInt color: Int, radius: Float) = ShapeBackgrounds.roundRectFillAttr(color)
    .setRadius(radius)
    .apply(this)

fun View.applyDefaultTintedBackground(@ColorInt color: Int) = ShapeBackgrounds.roundRectFillAttr(color)
    .withDefaultCornerRadius()
    .apply(this)

/**
 * The full radius is capped at half the view height, so a square view gets a circle and a wider
 * one a pill shape.
 */
fun View.applyCircleBackground(color: Int) = ShapeBackgrounds.roundRectFillColor(color)
    .setRadiusFull()
    .apply(this)

/**
 * Draws a stroke only, over GradientBuilder's default transparent fill; strokeWidth is in dp.
 */
fun View.applyStrokedOval(@ColorRes color: Int, strokeWidth: Float) = ShapeBackgrounds.gradientStrokeColor(color)
    .setStrokeWidth(strokeWidth)
    .setCornerRadiusFull()
    .apply(this)

fun ShapeBackgrounds.RoundRectBuilder.withDefaultCornerRadius() =
    setRadiusRes(R.dimen.utils_default_corner_radius)

fun ShapeBackgrounds.GradientBuilder.withDefaultGradientCornerRadius() =
    setCornerRadiusRes(R.dimen.utils_default_corner_radius)

fun View.applyOvalBackground(@ColorRes color: Int) =
    ShapeBackgrounds.applyOvalColorRes(this, color)
