/*
 * Shows an image loaded from a URL inline in a TextView's text. Construction runs the create
 * lambda on a SpanConfig, validates it, builds a click target and starts the load through
 * ImageLoader. Until a drawable arrives, getDrawable returns a placeholder of the configured size,
 * so layout width is already right, and draw paints nothing. When the image is ready after the
 * span has been drawn, the span is removed and set again on the same range of the TextView's
 * Spannable text, so the text sees a span change and redraws with the real image.
 */
package io.belvinor.android.widget.slicetext.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.style.DynamicDrawableSpan
import android.view.View
import android.widget.TextView
import io.belvinor.android.widget.image.ImageLoader
import io.belvinor.android.widget.image.LoadImageParam
import io.belvinor.android.widget.slicetext.span.callback.ImageLoadCallback
import io.belvinor.android.widget.slicetext.span.callback.PlaceholderDrawable
import kotlin.math.roundToInt

class UrlImageSpan private constructor(
    configure: SpanConfig.() -> Unit
) : DynamicDrawableSpan(), SliceSpan {

    companion object {
        fun create(configure: SpanConfig.() -> Unit): UrlImageSpan {
            return UrlImageSpan(configure)
        }
    }

    /**
     * Settings filled in by the create lambda. Set tv before the size helpers, because they read
     * its textSize. Set height before calling setWidthScale, because width is derived from height.
     */
    class SpanConfig() {
        lateinit var tv: TextView
        lateinit var url: String
        var height = 0
            private set

        /**
         * For example, textSize 42px and scale 1.2 give a height of 50 (50.4 rounded).
         */
        fun setHeightFromTextSize(scale: Float) {
            height = (tv.textSize * scale).roundToInt()
        }

        var width = 0
            private set

        fun setWidthScale(scale: Float) {
            // If height is still 0, width stays 0 and validate later rejects it.
            if (height > 0) {
                width = (height * scale).roundToInt()
            }
        }

        /**
         * Passed to the loader as its radius parameter.
         */
        var ratio = 0F

        var transform: ((Drawable) -> Drawable?)? = null
        var onClick: ((View) -> Unit)? = null

        /**
         * Gives a square the size of the text, with height equal to textSize and width equal to
         * height.
         */
        fun resetSize() {
            setHeightFromTextSize(1F)
            setWidthScale(1F)
        }

        /**
         * Runs once, right after the configure lambda, so a span never exists without a view, a
         * URL and a positive size.
         */
        fun validate() {
            if (!::tv.isInitialized) throw IllegalArgumentException("please specific tv")
            if (!::url.isInitialized) throw IllegalArgumentException("please specific image url")
            if (width <= 0) throw IllegalArgumentException("please specific width(>0)")
            if (height <= 0) throw IllegalArgumentException("please specific height(>0)")
        }
    }

    private var drawable: Drawable? = null
    /**
     * Properties initialise in declaration order. So config must be built and validated here,
     * before clickableSpan and the init block read it.
     */
    private val config: SpanConfig = SpanConfig().apply {
        configure.invoke(this)
        validate()
    }

    override fun isSupported(): Boolean {
        return false
    }

    /**
     * Built with the configured width. It forwards to onClick only if one was set, and it is
     * handed out through getPayload.
     */
    private val clickableSpan = ClickBlockSpan(config.width) { config.onClick?.invoke(it) }

    override fun getPayload(): Any? = clickableSpan

    /**
     * loaded means a drawable may be painted. loading means a request is in flight, and startLoad
     * uses it to block duplicate requests. drawn records that draw has run at least once.
     */
    private var loaded = false
    private var loading = false
    private var drawn = false

    init {
        startLoad()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Set even before the image loads, so that onResourceReady knows the span is already on
        // screen and must be refreshed.
        drawn = true
        if (!loaded) return

        val b = getDrawable()
        canvas.save()
        // For example, top 100 and bottom 160 give centerY 130. That point picks the layout line
        // this span sits on, and its baseline, measured from top, is passed in to compute the
        // image's vertical offset.
        val centerY = (bottom - top) / 2 + top
        val layout = config.tv.layout
        val transY = SpanMetrics.computeVerticalOffset(
            fontM = paint.fontMetrics,
            imageHeight = b.bounds.height(),
            baselineOffset = layout.getLineBaseline(layout.getLineForVertical(centerY)) - top
        )
        // save and restore keep this translation from leaking into later drawing on the canvas.
        canvas.translate(x, top + transY)
        b.draw(canvas)
        canvas.restore()
    }

    override fun getDrawable(): Drawable {
        // Bounds are reset to the configured size on every call, whatever size the loaded drawable
        // reports.
        return drawable?.also {
            it.setBounds(0, 0, config.width, config.height)
        } ?: run {
            // No drawable yet, so a load is requested again; the loading flag makes this a no-op
            // while one is in flight. The same-size placeholder keeps the measured width stable.
            startLoad()
            PlaceholderDrawable().apply {
                setBounds(0, 0, config.width, config.height)
            }
        }
    }

    /**
     * super.getSize measures the bounds of getDrawable, so the width returned is always
     * config.width. When font metrics are supplied, SpanMetrics.alignImage then adjusts them for
     * the image.
     */
    override fun getSize(
        paint: Paint,
            text: CharSequence?,
            start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val result = super.getSize(paint, text, start, end, fm)
        fm?.apply {
            SpanMetrics.alignImage(
                textFontMetrics = paint.fontMetrics,
                drawable = getDrawable(),
                imgFontMetrics = this
            )
        }
        return result
    }

    /**
     * loading is cleared on failure, so a later getDrawable call can retry. It stays cleared after
     * success, so the guard applies only while a request is pending.
     */
    private fun startLoad() {
        if (loading) return
        loading = true

        ImageLoader.load(
            LoadImageParam(
                tv = config.tv,
                url = config.url,
                radius = config.ratio,
                width = config.width,
                height = config.height
            ),

            object : ImageLoadCallback {
                override fun onLoadCleared() {
                    // draw skips painting until loaded is set again. The old drawable reference is
                    // kept, so getDrawable does not trigger a new load.
                    loaded = false
                }

                override fun onLoadFailed() {
                    loading = false
                }

                override fun onResourceReady(resource: Drawable) {
                    loading = false
                    loaded = true
                    // If the transform returns null, the untransformed resource is used.
                    drawable = config.transform?.invoke(resource) ?: resource
                    // check if drawn
                    if (!drawn) return
                    // refresh span
                    val spannable = (config.tv.text as? Spannable) ?: run {
                        // Text that isn't Spannable can't have the span set again, so the view is
                        // only invalidated.
                        config.tv.invalidate()
                        return@onResourceReady
                    }

                    // getSpanStart is negative when this span is no longer attached to the text,
                    // in which case nothing is re-set.
                    spannable.getSpanStart(this@UrlImageSpan).also { start ->
                        if (start < 0) return@also
                        val end = spannable.getSpanEnd(this@UrlImageSpan)
                        // Removing the span and setting it again on the same range makes the text
                        // report a span change, so the view re-measures and redraws with the new
                        // drawable.
                        spannable.removeSpan(this@UrlImageSpan)
                        spannable.setSpan(
                            this@UrlImageSpan, start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        )
    }

}
