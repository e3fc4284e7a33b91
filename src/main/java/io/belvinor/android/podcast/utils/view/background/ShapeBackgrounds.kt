/*
 * Builds shape backgrounds and installs them on views. A caller starts from a factory such as
 * roundRectFillColor or gradientStrokeColor, chains setters on the returned builder, then calls
 * apply or applyTo with a view. Only at that point are colors and dimensions resolved against the
 * view's context. Round rectangles become tinted ShapeDrawables with per-corner radii; radii above
 * 8dp are capped at half the view height, waiting for a layout pass while the height is still 0.
 * Gradient builders become a GradientDrawable with stroke, dashes and a corner radius, and ovals
 * are set directly without a builder.
 */
package io.belvinor.android.podcast.utils.view.background

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import io.belvinor.android.podcast.utils.R
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.sdk.ktx.dimen.DimenUtils
import java.util.Arrays

object ShapeBackgrounds {


    /**
     * apply does nothing here; subclasses override it to resolve their settings and replace the
     * view's background, and applyTo simply forwards to apply.
     */
    abstract class BackgroundBuilder {
        open fun apply(view: View) {}

        fun applyTo(view: View) = apply(view)
    }

    /**
     * Holds either a color resource or a ready color int. resolve prefers the color int and only
     * looks up colorRes through ColorUtils when color is null.
     */
    class ColorValue(
        @ColorRes private val colorRes: Int = 0,
        @ColorInt private val color: Int? = null
    ) {
        fun resolve(context: Context): Int {
            return color ?: ColorUtils.color(context, colorRes)
        }
    }

    /**
     * Resolves to pixels in a fixed priority: dimenRes when set, then px, then defaultDp converted
     * by dp2px. Example: DimenValue(defaultDp = 4f, px = 10) gives 10 on any screen density.
     */
    class DimenValue(
        private val defaultDp: Float = 0f,
        private val px: Int? = null,
        @DimenRes private val dimenRes: Int? = null
    ) {
        fun resolve(context: Context): Int {
            val dimenPx = dimenRes?.let { DimenUtils.dimen(context, it) }
            if (dimenPx != null) return dimenPx
            return px ?: DimenUtils.dp2px(context, defaultDp)
        }
    }

    /**
     * Defaults to all four corners rounded with a 4dp radius.
     */
    class RoundRectBuilder : BackgroundBuilder() {
        var fill: ColorValue = ColorValue()
            private set
        var corners: CornerFlags = CornerFlags.createAll()
            private set
        var radius: DimenValue = DimenValue(defaultDp = 4f)
            private set

        /**
         * The block form of apply used by these setters is Kotlin's scope function, which returns
         * the builder for chaining; it is not the apply(view) override.
         */
        fun fillColor(@ColorRes color: Int) = apply {
            fill = ColorValue(colorRes = color)
        }

        /**
         * Stores a ready color int, used unchanged when the background is applied.
         */
        fun fillAttr(@ColorInt color: Int) = apply {
            fill = ColorValue(color = color)
        }

        /**
         * Replaces the whole radius value. If nothing is passed, defaultDp becomes 0 and the
         * corners come out square rather than keeping the 4dp default.
         */
        fun setRadius(
            dp: Float? = null,
            px: Int? = null,
            @DimenRes dimenRes: Int? = null
        ) = apply {
            radius = DimenValue(
                defaultDp = dp ?: 0f,
                px = px,
                dimenRes = dimenRes
            )
        }

        fun setRadiusRes(@DimenRes res: Int) = setRadius(dimenRes = res)

        /**
         * Int.MAX_VALUE is far above the 8dp threshold in applyRoundRectConfig, so it is always
         * clamped to half the view height, giving fully rounded ends.
         */
        fun setRadiusFull() = setRadius(px = Int.MAX_VALUE)


        /**
         * Starts from a fresh CornerFlags with no corners set, so only the corners the block
         * enables are rounded. For example, { enableTop() } rounds just the top two.
         */
        fun configureCorners(block: CornerFlags.() -> Unit) = apply {
            corners = CornerFlags().apply(block)
        }

        fun roundCorner(block: CornerFlags.() -> Unit) = configureCorners(block)

        /**
         * The view's elevation, set together with the background; null leaves it as it is.
         */
        var elevation: Float? = null
            private set

        fun elevation(value: Float) = apply {
            elevation = value
        }

        /**
         * The background is set before the elevation, and the elevation is only written when one
         * was given.
         */
        override fun apply(view: View) {
            super.apply(view)
            applyRoundRectConfig(this, view)
            elevation?.let { view.elevation = it }
        }
    }

    /**
     * Defaults to a 0.5dp stroke, a transparent fill, a 4dp corner radius and no dashes.
     */
    class GradientBuilder : BackgroundBuilder() {
        var strokeWidth: DimenValue = DimenValue(defaultDp = 0.5f)
            private set
        var strokeColor: ColorValue = ColorValue()
            private set
        var fill: ColorValue = ColorValue(colorRes = R.color.utils_transparent)
            private set
        var cornerRadius: DimenValue = DimenValue(defaultDp = 4f)
            private set
        /**
         * dashWidth and dashGap are in dp and converted when applied. A dash width of 0 gives a
         * solid stroke.
         */
        var dashWidth: Float = 0f
            private set
        var dashGap: Float = 0f
            private set

        fun setStrokeWidth(
            dp: Float? = null,
            px: Int? = null,
            @DimenRes dimenRes: Int? = null
        ) = apply {
            strokeWidth = DimenValue(
                defaultDp = dp ?: 0f,
                px = px,
                dimenRes = dimenRes
            )
        }

        /** The stroke width in dp. */
        fun setWidth(dp: Float) = setStrokeWidth(dp = dp)

        /**
         * Takes a ready color int for the stroke; strokeColorRes below takes a color resource
         * instead.
         */
        fun strokeColorAttr(color: Int) = apply {
            strokeColor = ColorValue(color = color)
        }

        fun strokeColorRes(color: Int) = apply {
            strokeColor = ColorValue(colorRes = color)
        }

        fun fillColor(@ColorRes color: Int) = apply {
            fill = ColorValue(colorRes = color)
        }

        fun fillAttr(@ColorInt color: Int) = apply {
            fill = ColorValue(color = color)
        }

        fun setCornerRadius(
            dp: Float? = null,
            px: Int? = null,
            @DimenRes dimenRes: Int? = null
        ) = apply {
            cornerRadius = DimenValue(
                defaultDp = dp ?: 0f,
                px = px,
                dimenRes = dimenRes
            )
        }

        fun setCornerRadiusRes(@DimenRes res: Int) = setCornerRadius(dimenRes = res)

        /**
         * Unlike the round-rect path, this needs no layout wait, because GradientDrawable itself
         * limits its radius to half the smaller side when drawing.
         */
        fun setCornerRadiusFull() = setCornerRadius(px = Int.MAX_VALUE)

        override fun apply(view: View) {
            super.apply(view)
            applyGradientConfig(this, view)
        }
    }

    /**
     * Picks one of three paths by radius. Up to 8dp, the radius is used as is. Larger radii are
     * capped at half the view height, either right away or, if the height is still 0, after the
     * next layout. Example: Int.MAX_VALUE on a 40px tall view gives 20px corners.
     */
    private fun applyRoundRectConfig(d: RoundRectBuilder, view: View) {
        val fillValue = d.fill.resolve(view.context)
        val radiusValue = d.radius.resolve(view.context)
        val corners = d.corners
        if (radiusValue <= DimenUtils.dp2px(view.context, 8f)) {
            view.background = createRoundRectDrawable(
                fill = fillValue,
                radius = radiusValue,
                corners = corners
            )
        } else if (view.height == 0) {
            // the height is not known yet, so a transparent placeholder is set
            // and the shape is applied after the next layout
            val drawable = ColorDrawable(ColorUtils.color(view.context, R.color.utils_transparent))
            view.background = drawable
            // The listener keeps the already resolved fill, radius and corners, and reads the
            // height only once layout has set it.
            val onLayoutChangeListener = BackgroundLayoutListener(
                drawable = drawable,
                color = fillValue,
                radius = radiusValue,
                corners = corners
            )
            view.addOnLayoutChangeListener(onLayoutChangeListener)
        } else {
            // Integer division: a 41px tall view caps the radius at 20px.
            view.background = createRoundRectDrawable(
                fill = fillValue,
                radius = kotlin.math.min(radiusValue, view.height / 2),
                corners = corners
            )
        }
    }

    /**
     * Resolves every builder value against the view's context at call time and sets a new
     * GradientDrawable, replacing any earlier background.
     */
    private fun applyGradientConfig(e: GradientBuilder, view: View) {
        val shapeD = GradientDrawable().apply {
            // The left-hand cornerRadius is GradientDrawable's own property, because it is the
            // receiver inside apply. It is set from the builder's DimenValue of the same name.
            cornerRadius = e.cornerRadius.resolve(view.context).toFloat()
            setStroke(
                e.strokeWidth.resolve(view.context),
                e.strokeColor.resolve(view.context),
                DimenUtils.dp2px(view.context, e.dashWidth).toFloat(),
                DimenUtils.dp2px(view.context, e.dashGap).toFloat()
            )
            setColor(e.fill.resolve(view.context))
        }
        view.background = shapeD
    }


    /**
     * cornerRadii holds x,y pairs in the order RoundRectShape expects: top-left, top-right,
     * bottom-right, bottom-left. Corners that are not flagged stay 0 and are square. Example: only
     * the top two flagged with radius 12 gives [12,12,12,12,0,0,0,0].
     */
    private fun createRoundRectDrawable(
        fill: Int,
        radius: Int,
        corners: CornerFlags
    ): ShapeDrawable {
        val cornerRadii = FloatArray(8)
        if (corners.isTopLeft()) {
            Arrays.fill(cornerRadii, 0, 2, radius.toFloat())
        }
        if (corners.isTopRight()) {
            Arrays.fill(cornerRadii, 2, 4, radius.toFloat())
        }
        if (corners.isBottomRight()) {
            Arrays.fill(cornerRadii, 4, 6, radius.toFloat())
        }
        if (corners.isBottomLeft()) {
            Arrays.fill(cornerRadii, 6, 8, radius.toFloat())
        }
        // A null inset means the shape is drawn solid, with no hole.
        val sd = ShapeDrawable(RoundRectShape(cornerRadii, null, null))
        // The shape is drawn with the paint's own color, and the filter then replaces that color
        // with fill.
        applyTint(sd, fill)
        return sd
    }

    /**
     * API 29 (Q) and later use BlendModeColorFilter; older releases use the PorterDuff overload.
     * SRC_IN keeps the shape's outline and swaps its color for fill.
     */
    private fun applyTint(sd: Drawable, fill: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val filter = BlendModeColorFilter(fill, BlendMode.SRC_IN)
            sd.colorFilter = filter
        } else {
            sd.setColorFilter(fill, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * The oval fills the view's bounds, so it is only a circle when the view is square.
     */
    private fun applyOvalDrawable(view: View, fill: Int) {
        val sd = ShapeDrawable(OvalShape())
        applyTint(sd, fill)
        view.background = sd
    }

    @JvmStatic
    fun roundRectFillAttr(@ColorInt color: Int) = RoundRectBuilder().fillAttr(color)

    @JvmStatic
    fun roundRectFillColor(@ColorRes color: Int) = RoundRectBuilder().fillColor(color)

    /** A round-rect background with the default radius, filled as spec says. */
    fun create(spec: io.belvinor.android.podcast.utils.view.shape.ShapeSpec) = roundRectFillColor(spec.colorRes)

    @JvmStatic
    fun gradientStrokeAttr(@ColorInt color: Int) = GradientBuilder().strokeColorAttr(color)

    @JvmStatic
    fun gradientStrokeColor(@ColorRes color: Int) = GradientBuilder().strokeColorRes(color)

    @JvmStatic
    fun applyOvalColor(view: View, @ColorInt color: Int) =
        applyOvalDrawable(view, color)

    @JvmStatic
    fun applyOvalColorRes(view: View, @ColorRes color: Int) =
        applyOvalDrawable(view, ColorUtils.color(view.context, color))

    /**
     * Single-use listener that turns the transparent placeholder into the capped round rect once
     * the view has a height.
     */
    class BackgroundLayoutListener(
        private val drawable: ColorDrawable,
        private val color: Int,
        private val radius: Int,
        private val corners: CornerFlags
    ) :
        View.OnLayoutChangeListener {

        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removed before the check, so it runs exactly once even when the background is no
            // longer the placeholder.
            v.removeOnLayoutChangeListener(this)
            // only replace the placeholder if nothing else changed the background meanwhile
            if (v.background === drawable) {
                v.background = ShapeBackgrounds.createRoundRectDrawable(
                    fill = color,
                    radius = kotlin.math.min(radius, v.height / 2),
                    corners = corners
                )
            }
        }
    }
}
