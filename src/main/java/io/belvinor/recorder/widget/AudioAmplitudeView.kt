/*
 * Draws a horizontally scrolling amplitude waveform as vertical bars around a fixed centre
 * baseline, with optional chosen segments framed between split points, and turns touch into
 * scrolling and dragging. All waveform state lives in AudioAmpDataModel: the gesture callbacks,
 * the public recording, playback and edit methods and the smooth-scroll animator push changes into
 * it, then post a redraw so onDraw reads blocks, offsets and split indices back out. onDraw paints
 * background, bars, chosen segments, baseline and border in that order. Touch is dropped while
 * moveEnabled is false or a smooth scroll runs, and outside seeks defer to the gesture controller
 * while it reports busy.
 */
package io.belvinor.recorder.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.core.content.withStyledAttributes
import io.belvinor.android.recorder.R
import io.belvinor.recorder.AudioMaxAmplitude
import io.belvinor.recorder.MaxAmplitudeSource

class AudioAmplitudeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val defaultBlockRadius = dimen(R.dimen.record_audio_amp_default_block_radius).toFloat()
    private val defaultBlockStrokeColor = context.getColor(R.color.record_audio_amp_default_block_stroke_color)
    private val defaultBlockFillColor = context.getColor(R.color.record_audio_amp_default_block_fill_color)
    private val defaultRecordBaseLineColor = context.getColor(R.color.record_audio_amp_default_record_base_line_color)
    private val defaultEditBaseLineColor = context.getColor(R.color.record_audio_amp_default_edit_base_line_color)
    private val defaultLineColor = context.getColor(R.color.record_audio_amp_default_line_color)
    private val defaultLineRewriteColor = context.getColor(R.color.record_audio_amp_default_line_rewrite_color)
    private val defaultLineZeroColor = context.getColor(R.color.record_audio_amp_default_line_zero_color)
    private val defaultLineWidth = dimen(R.dimen.record_audio_amp_default_line_width)
    private val defaultLineMargin = dimen(R.dimen.record_audio_amp_default_line_margin)
    private val defaultLineZeroHeight = dimen(R.dimen.record_audio_amp_default_line_zero_height)
    private val defaultStrokeWidth = dimen(R.dimen.record_audio_amp_default_stroke_width)
    private val defaultBgRadius = dimen(R.dimen.record_audio_amp_default_bg_radius)
    private val defaultBgStrokeColor = context.getColor(R.color.record_audio_amp_default_bg_stroke_color)
    private val defaultBgFillColor = context.getColor(R.color.record_audio_amp_default_bg_fill_color)
    private val defaultBlockVerticalPadding = dimen(R.dimen.record_audio_amp_default_block_vertical_padding)

    /**
     * With base and pbase both 1 the resource value comes back unscaled, so a fraction of 80%
     * yields 0.8; drawLines multiplies the free drawing height by it to cap a full-scale bar.
     */
    private val maxFraction: Float =
        context.resources.getFraction(R.fraction.record_audio_amp_default_max_fraction, 1, 1)

    private val chosenOuterColor = context.getColor(R.color.record_audio_amp_default_chosen_block_outer_color)
    private val chosenInnerColor = context.getColor(R.color.record_audio_amp_default_chosen_block_inner_color)
    private val chosenEarWidth = dimen(R.dimen.record_audio_amp_default_chosen_block_ear_width)
    private val chosenVerticalStrokeSize =
        dimen(R.dimen.record_audio_amp_default_chosen_block_vertical_stroke_size)

    /**
     * Shared by both stroke paints and by the half-stroke inset of every rounded rect, so the
     * stroke lands fully inside the canvas.
     */
    private val strokeWidth = defaultStrokeWidth.toFloat()
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = defaultLineColor }
    private val lineRewritePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = defaultLineRewriteColor }
    private val lineZeroPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = defaultLineZeroColor }
    private val blockBgFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = defaultBgFillColor }
    private val blockBgStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = defaultBgStrokeColor
        strokeWidth = this@AudioAmplitudeView.strokeWidth
    }
    private val blockFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = defaultBlockFillColor }
    private val blockStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = defaultBlockStrokeColor
        strokeWidth = this@AudioAmplitudeView.strokeWidth
    }
    private val chosenOuterPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = chosenOuterColor }
    private val chosenInnerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = chosenInnerColor }
    private val baseLineRecordPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = defaultRecordBaseLineColor }
    private val baseLineEditPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = defaultEditBaseLineColor }

    /**
     * A var only because a styled attribute in init may replace the dimension default.
     */
    private var blockRadius = defaultBlockRadius
    private val lineWidth = defaultLineWidth
    private val lineMargin = defaultLineMargin
    private val lineZeroHeight = defaultLineZeroHeight

    private val outlineRadius = defaultBgRadius.toFloat()
    /**
     * Horizontal pitch of one bar, e.g. a 3 px bar plus a 2 px margin gives 5; the data model,
     * computeBlockX and isCrossingBaseLine all measure in this unit.
     */
    private val blockStep = lineWidth + lineMargin

    /**
     * Reused each frame as the holder for the one chosen range that crosses the baseline, instead
     * of allocating in onDraw.
     */
    private val clipRect = Rect()
    private val blockBounds = RectF()
    private val innerBounds = RectF()

    /**
     * Built before init runs, so the gesture callbacks below can capture it.
     */
    private val dataModel = AudioAmpDataModel(blockStep)
    private val gestureController: AudioAmpGestureController

    /**
     * Set true by the animator's start listener and false by its end or cancel listener;
     * onTouchEvent drops touches while it is true.
     */
    private var animating = false
    private var positionListener: ((Long) -> Unit)? = null

    init {
        // Horizontal drags scroll the model by whole pixels; release and move-end let the model
        // advance its state, redraw only when it reports a change, and always report the current
        // position to the listener.
        gestureController = AudioAmpGestureController(
            view = this,
            onDeltaX = { delta ->
                dataModel.scrollBy(delta.toInt())
                postInvalidate()
            },
            onRelease = {
                val updated = dataModel.advanceAnimation()
                if (updated) {
                    postInvalidate()
                }
                notifyPositionChanged()
            },
            onMoveStart = { dataModel.onSkipEnd() },
            onMoveDelta = { delta ->
                if (dataModel.onFractionDrag(delta)) {
                    postInvalidate()
                }
            },
            onMoveEnd = {
                val updated = dataModel.tickSkip()
                if (updated) {
                    postInvalidate()
                }
                notifyPositionChanged()
            },
            onSmoothScroll = { smoothScrollBy(it) }
        )

        // withStyledAttributes recycles the TypedArray after the block; every attribute falls back
        // to its resource default when absent.
        context.withStyledAttributes(attrs, R.styleable.Record_AudioAmplitudeView) {
            blockRadius = getDimension(R.styleable.Record_AudioAmplitudeView_record_audio_amp_block_radius, defaultBlockRadius)
            setBlockStrokeColor(getColor(R.styleable.Record_AudioAmplitudeView_record_audio_amp_block_stroke_color, defaultBlockStrokeColor))
            setBlockFillColor(getColor(R.styleable.Record_AudioAmplitudeView_record_audio_amp_block_fill_color, defaultBlockFillColor))
            setBaseLineRecordColor(getColor(R.styleable.Record_AudioAmplitudeView_record_audio_amp_base_line_record_color, defaultRecordBaseLineColor))
            setBaseLineEditColor(getColor(R.styleable.Record_AudioAmplitudeView_record_audio_amp_base_line_edit_color, defaultEditBaseLineColor))
            setLineColor(getColor(R.styleable.Record_AudioAmplitudeView_record_audio_amp_line_color, defaultLineColor))
            setLineRewriteColor(getColor(R.styleable.Record_AudioAmplitudeView_record_audio_amp_line_rewrite_color, defaultLineRewriteColor))
            setLineZeroColor(getColor(R.styleable.Record_AudioAmplitudeView_record_audio_amp_line_zero_color, defaultLineZeroColor))
        }

        // Clips all drawing to the rounded outline so bars never paint past the rounded corners.
        setupOutline()
    }

    /**
     * Order matters: the baseline must sit over the bars and chosen blocks, and the border goes
     * last so it covers any bar ends touching the edges.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBlockBackground(canvas)
        drawLines(canvas)
        if (dataModel.isChosenEnabled()) {
            drawChosenBlocks(canvas)
        }
        drawBaseLine(canvas)
        drawBlockBorder(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returns true even when the event is ignored, so the view keeps receiving the rest of the
        // gesture stream.
        if (moveEnabled && !animating) {
            gestureController.handleTouch(event)
        }
        return true
    }

    // 矩形背景
    private fun drawBlockBackground(canvas: Canvas) {
        // Inset by half the stroke width so drawBlockBorder, using the same geometry with a stroke
        // paint, stays fully inside the canvas.
        canvas.drawRoundRect(
            strokeWidth / 2, strokeWidth / 2,
            canvas.width - strokeWidth / 2,
            canvas.height - strokeWidth / 2,
            outlineRadius,
            outlineRadius,
            blockBgFillPaint
        )
    }

    // 边框线
    private fun drawBlockBorder(canvas: Canvas) {
        canvas.drawRoundRect(
            strokeWidth / 2, strokeWidth / 2,
            canvas.width - strokeWidth / 2,
            canvas.height - strokeWidth / 2,
            outlineRadius,
            outlineRadius,
            blockBgStrokePaint
        )
    }

    // 局部选中的片段块
    private fun drawChosenBlocks(canvas: Canvas) {
        if (dataModel.blocks().isEmpty()) {
            return
        }
        val top = paddingTop + defaultBlockVerticalPadding
        val bottom = canvas.height - paddingBottom - defaultBlockVerticalPadding
        // clipRect survives between frames, so it must be emptied before this frame's crossing
        // range is looked for.
        var crossingRect = clipRect.apply { setEmpty() }

        val ranges = computeChosenRanges()
        ranges.forEach { range ->
            val left = range.first
            val right = range.second
            // Ranges fully left of 0 or right of the canvas width are skipped.
            if (left < canvas.width && right > 0) {
                // Only the first range crossing the baseline is held back and drawn last with the
                // eared style; any later crossing range is drawn as a plain block.
                if (isCrossingBaseLine(left, right) && crossingRect.isEmpty) {
                    crossingRect.set(left, top, right, bottom)
                } else {
                    canvas.drawRoundRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), blockRadius, blockRadius, blockFillPaint)
                    canvas.drawRoundRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), blockRadius, blockRadius, blockStrokePaint)
                }
            }
        }

        if (!crossingRect.isEmpty) {
            drawChosenBlock(canvas, crossingRect)
        }
    }

    private fun drawChosenBlock(canvas: Canvas, rect: Rect) {
        val left = rect.left
        val top = rect.top
        val right = rect.right
        val bottom = rect.bottom

        // The outer shape reaches chosenEarWidth past both sides and the inner one is inset
        // vertically, e.g. a rect spanning 100..160 with ears of 8 gives outer bounds 92..168.
        blockBounds.set((left - chosenEarWidth).toFloat(), top.toFloat(), (right + chosenEarWidth).toFloat(), bottom.toFloat())
        innerBounds.set(left.toFloat(), (top + chosenVerticalStrokeSize).toFloat(), right.toFloat(), (bottom - chosenVerticalStrokeSize).toFloat())
        ChosenBlockDrawer.draw(canvas, blockBounds, blockRadius, chosenOuterPaint, innerBounds, 0f, chosenInnerPaint)
    }

    // 条状波纹
    private fun drawLines(canvas: Canvas) {
        val viewWidth = canvas.width
        val viewHeight = canvas.height
        val startX = paddingStart
        val endX = viewWidth - paddingEnd
        val baseX = viewWidth / 2
        // Vertical centre of the padded area; every bar is drawn symmetrically about this line.
        val baseY = paddingTop + (viewHeight - paddingTop - paddingBottom) / 2
        // Example: height 100, padding 10 top and bottom, lineZeroHeight 4, maxFraction 0.8 gives
        // (100 - 20 - 4) * 0.8 = 60.8 px.
        val maxLineHeight = (viewHeight - paddingTop - paddingBottom - lineZeroHeight).coerceAtLeast(0) * maxFraction

        // Every bar is at least lineZeroHeight tall; with the numbers above a fraction of 0.5
        // gives 4 + 30 = 34 px.
        fun lineHeightOf(fraction: Float): Int = lineZeroHeight + (maxLineHeight * fraction).toInt()

        val blocks = dataModel.blocks()
        val blockCount = blocks.size
        val blockIndices = blocks.indices
        val offsetX = dataModel.offsetX()
        val indexOffset = dataModel.indexOffset()
        val splitIndices = dataModel.splitIndices()
        val hasBlocks = blocks.isNotEmpty()
        var x: Int
        var i: Int

        // With chosen mode on, leaves empty slots at split indices and at the two sentinels -1 and
        // blockCount + 1, the same boundaries computeChosenRanges builds its ranges from.
        fun shouldSkip(index: Int): Boolean {
            val blank = hasBlocks && (index == blockCount + 1 || index + 1 == 0)
            return dataModel.isChosenEnabled() && (blank || splitIndices.contains(index))
        }

        // 左侧
        x = baseX + lineWidth / 2 + offsetX
        // x is the right edge of the bar for index blockCount + indexOffset, centred on the view
        // when offsetX is 0, e.g. width 200 and lineWidth 4 give a bar at 98..102; the loop walks
        // leftwards one blockStep at a time until it passes paddingStart.
        i = blockCount + indexOffset
        while (x > startX) {
            val left = x - lineWidth
            if (!shouldSkip(i)) {
                // Indices outside the block list, negative or past the end, still draw as flat
                // placeholder bars in lineZeroPaint.
                val block = if (i in blockIndices) blocks[i] else null
                val fraction = block?.fraction() ?: 0f
                val chosen = block?.isChosen() == true
                drawLine(canvas, hasBlock = block != null, chosen = chosen, left = left, right = x, baseY = baseY, height = lineHeightOf(fraction))
            }
            x = left - lineMargin
            i--
        }

        // 右侧
        x = baseX + lineWidth / 2 + lineMargin + offsetX
        // Here x is the left edge of the bar one step right of the centre bar, so both loops
        // together tile the width without overlap.
        i = blockCount + 1 + indexOffset
        while (x < endX) {
            val right = x + lineWidth
            if (!shouldSkip(i)) {
                val block = if (i in blockIndices) blocks[i] else null
                val fraction = block?.fraction() ?: 0f
                val chosen = block?.isChosen() == true
                drawLine(canvas, hasBlock = block != null, chosen = chosen, left = x, right = right, baseY = baseY, height = lineHeightOf(fraction))
            }
            x = right + lineMargin
            i++
        }
    }

    private fun drawLine(canvas: Canvas, hasBlock: Boolean, chosen: Boolean, left: Int, right: Int, baseY: Int, height: Int) {
        // A missing block wins over chosen, and chosen wins over the normal colour.
        val paint = when {
            !hasBlock -> lineZeroPaint
            chosen -> lineRewritePaint
            else -> linePaint
        }
        // Integer halving drops one pixel for odd heights, e.g. 35 becomes 17 above and 17 below.
        val half = height / 2
        canvas.drawRect(left.toFloat(), (baseY - half).toFloat(), right.toFloat(), (baseY + half).toFloat(), paint)
    }

    // 基准线
    private fun drawBaseLine(canvas: Canvas) {
        // baseLineLeft is width / 2 - lineWidth / 2 after integer steps, e.g. width 200 and
        // lineWidth 4 give 98, the same left edge as the centre bar when offsetX is 0; the line
        // spans the full height.
        val left = baseLineLeft
        canvas.drawRect(
            left.toFloat(), 0f,
            (left + lineWidth).toFloat(), canvas.height.toFloat(),
            if (dataModel.isEditable()) baseLineEditPaint else baseLineRecordPaint
        )
    }

    /**
     * Returns the right edge of bar blockIndex on the layout drawLines uses, e.g. 10 blocks,
     * indexOffset 0, blockStep 5, width 200, lineWidth 4: index 12 gives 100 + 2 + 2 * 5 = 112.
     */
    private fun computeBlockX(blockIndex: Int, indexOffset: Int, offsetX: Int): Int {
        val adjustedIndex = blockIndex - (dataModel.blocks().size + indexOffset)
        return width / 2 + lineWidth / 2 + adjustedIndex * blockStep + offsetX
    }

    /**
     * Boundaries are -1, each split index in the model's order, then size + 1; each consecutive
     * pair yields the span strictly between those boundary bars, so with no splits there is one
     * range covering every block.
     */
    private fun computeChosenRanges(): List<Pair<Int, Int>> {
        val allIndex = mutableListOf<Int>()
        allIndex.add(-1)
        allIndex.addAll(dataModel.splitIndices())
        allIndex.add(dataModel.blocks().size + 1)

        val indexOffset = dataModel.indexOffset()
        val offsetX = dataModel.offsetX()
        val allX = allIndex.map { computeBlockX(it, indexOffset, offsetX) }
        val ranges = mutableListOf<Pair<Int, Int>>()

        allX.forEachIndexed { index, curX ->
            var range: Pair<Int, Int>? = null
            if (index < allX.size - 1) {
                val nextX = allX[index + 1]
                // Starts half a stroke right of the left boundary bar's right edge and ends half a
                // stroke left of the right boundary bar's left edge, keeping the block's stroke
                // off both boundary slots.
                val left = (curX + strokeWidth / 2).toInt()
                val right = (nextX - lineWidth - strokeWidth / 2).toInt()
                range = left to right
            }
            // The last boundary has no successor and produces no range, so n boundaries give n - 1
            // ranges.
            if (range != null) {
                ranges.add(range)
            }
        }

        return ranges
    }

    private fun isCrossingBaseLine(left: Int, right: Int): Boolean {
        val baseLineLeft = this.baseLineLeft
        // A range counts as crossing when its left edge lies less than one blockStep right of the
        // baseline's left edge and its right edge passes the baseline, e.g. baseline 98..102 and
        // blockStep 5: a range 100..150 crosses because 95 < 98 and 150 > 102.
        return left - blockStep < baseLineLeft && right > baseLineLeft + lineWidth
    }

    private fun setBaseLineEditColor(color: Int) {
        baseLineEditPaint.color = color
    }

    private fun setBaseLineRecordColor(color: Int) {
        baseLineRecordPaint.color = color
    }

    private fun setBlockFillColor(color: Int) {
        blockFillPaint.color = color
    }

    private fun setBlockStrokeColor(color: Int) {
        blockStrokePaint.color = color
    }

    private fun setLineColor(color: Int) {
        linePaint.color = color
    }

    private fun setLineRewriteColor(color: Int) {
        lineRewritePaint.color = color
    }

    private fun setLineZeroColor(color: Int) {
        lineZeroPaint.color = color
    }

    // 获取基准线左偏移
    val baseLineLeft: Int
        get() = width / 2 + lineWidth / 2 - lineWidth

    private fun notifyPositionChanged() {
        positionListener?.invoke(dataModel.posMillis())
    }

    /**
     * Does nothing outside edit mode; the model turns the target x into an integer delta, and a
     * zero delta starts no animation.
     */
    private fun smoothScrollBy(distanceX: Float) {
        if (!dataModel.isEditable()) {
            return
        }
        val midX = width / 2
        // toInt truncates the fractional part of the distance, so a distance of 3.7 moves the
        // target by 3 px.
        val target = midX - distanceX.toInt()
        val delta = dataModel.computeScrollDelta(target)
        if (delta != 0) {
            animateScrollBy(delta)
        }
    }

    private fun animateScrollBy(distanceX: Int) {
        // The update listener sends scrollBy only the change since the previous frame, tracked in
        // offset, so the model receives integer steps that add up to the animated value, e.g.
        // frames at 3 and 9 scroll by 3 then 6.
        val animator = ValueAnimator.ofInt(distanceX)
        var offset = 0
        val updateListener = ValueAnimator.AnimatorUpdateListener { valueAnimator ->
            val dis = valueAnimator.animatedValue as Int
            val curDis = dis - offset
            // Frames with no whole-pixel change skip scrolling and redrawing.
            if (curDis != 0) {
                dataModel.scrollBy(curDis)
                offset += curDis
                postInvalidate()
            }
        }
        // Three listeners share one flag: start raises animating, while end and cancel each lower
        // it, so touch is blocked only for the run of the animation.
        val startedListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animating = true
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

        }
        val endListener = object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                animating = false
            }

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }
        }
        val cancelListener = object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                animating = false
            }

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

        }
        animator.addUpdateListener(updateListener)
        animator.addListener(startedListener)
        animator.addListener(endListener)
        animator.addListener(cancelListener)
        animator.interpolator = AccelerateDecelerateInterpolator()
        // 200 ms with accelerate-decelerate easing for every smooth scroll.
        animator.duration = 200
        animator.start()
    }

    private fun setupOutline() {
        // The border stroke's outer edge sits at the view bounds with radius outlineRadius plus
        // half the stroke, so the clip matches the outside of the drawn border.
        val outlineRoundRadius = outlineRadius + strokeWidth / 2
        clipToOutline = true
        outlineProvider = RoundRectOutlineProvider(outlineRoundRadius)
    }

    fun seekTo(position: Long) {
        // Seeks are ignored during a gesture, so a position pushed from outside never moves the
        // waveform under a finger.
        if (gestureController.isBusy()) {
            return
        }
        val updated = dataModel.seekTo(position, animate = false)
        if (updated) {
            postInvalidate()
        }
    }

    val currentFraction: Float
        get() = dataModel.fraction()

    val posMillisIgnoreSkip: Long
        get() = dataModel.posMillis()

    val durMillisIgnoreSkip: Long
        get() = dataModel.durMillis()

    fun setAmplitudeInterpolator(interpolator: Interpolator) {
        dataModel.setInterpolator(interpolator)
    }

    fun setOnPositionRangeListener(listener: (Long, Long) -> Unit) {
        dataModel.setPositionRangeListener(listener)
    }

    fun setOnBlockStateListener(listener: (Boolean) -> Unit) {
        dataModel.setBlockStateListener(listener)
    }

    fun setOnDragStateListener(listener: (Boolean, Boolean) -> Unit) {
        dataModel.setDragStateListener(listener)
    }

    fun setOnFractionsListener(listener: (List<Pair<Long, Long>>) -> Unit): () -> Unit {
        return dataModel.setFractionsListener(listener)
    }

    val skippedDurMillis: Long
        get() = dataModel.skippedMillis()

    /**
     * This and the other invalidateIf methods each test one model flag and redraw only when it is
     * set.
     */
    fun invalidateIfDirty() {
        if (dataModel.isDirty()) {
            postInvalidate()
        }
    }

    fun invalidateIfChanged() {
        if (dataModel.isChanged()) {
            postInvalidate()
        }
    }

    fun invalidateIfRequested() {
        if (dataModel.isRedrawRequested()) {
            postInvalidate()
        }
    }

    fun invalidateIfStale() {
        if (dataModel.isStale()) {
            postInvalidate()
        }
    }

    fun invalidateIfSkipped() {
        if (dataModel.isSkipped()) {
            postInvalidate()
        }
    }

    fun invalidateIfUpdated() {
        if (dataModel.isUpdated()) {
            postInvalidate()
        }
    }

    var moveEnabled = true

    fun setFractions(fractions: List<Float>) {
        dataModel.setFractions(fractions)
        postInvalidate()
    }

    fun setEditable(editable: Boolean) {
        dataModel.setEditable(editable)
        postInvalidate()
    }

    fun clearAndInvalidate() {
        dataModel.clearAll()
        postInvalidate()
    }

    /**
     * Auto-positioning from the model only seeks when no gesture is in progress, the same rule
     * seekTo follows.
     */
    fun setMaxAmplitudeSource(maxAmp: MaxAmplitudeSource) {
        dataModel.setMaxAmplitudeSource(
            maxAmp,
            onInvalidate = { postInvalidate() },
            onAutoPos = { pos ->
                if (!gestureController.isBusy()) {
                    dataModel.seekTo(pos)
                }
            }
        )
    }

    fun bindTimeView(timeView: AudioAmpTimeView) {
        // Model scroll, scale and duration callbacks are each wrapped in a small forwarder that
        // calls the time view.
        dataModel.setScrollListener(ScrollForwarder(timeView))
        dataModel.setScaleChangeListener(ScaleChangeForwarder(timeView))
        dataModel.setDurationChangeListener(DurationChangeForwarder(timeView))
    }

    /**
     * getDimensionPixelSize rounds to whole pixels, so every dimension field except blockRadius
     * and the derived floats is an integer.
     */
    private fun dimen(res: Int): Int = resources.getDimensionPixelSize(res)

    /** Adds one recorded chunk; while recording the waveform follows it. */
    fun addMaxAmplitude(maxAmp: AudioMaxAmplitude) {
        // Redraws only when the model reports the chunk changed something; postInvalidate may be
        // called from a non-UI thread.
        if (dataModel.addMaxAmplitude(maxAmp)) {
            postInvalidate()
        }
    }

    fun updateRecording(isRecording: Boolean) {
        dataModel.setRecording(isRecording)
        postInvalidate()
    }

    fun resumeRecording() = updateRecording(true)

    /** Loads the 10 ms fractions of a recording that is already on disk. */
    fun loadPcmFractions(fractions: List<Float>) = setFractions(fractions)

    fun startEditing() = setEditable(true)

    /**
     * Unlike pausePlaying, this also reports the current position to the position listener.
     */
    fun pauseEditing() {
        dataModel.setPlaying(false)
        notifyPositionChanged()
    }

    fun startPlaying() {
        dataModel.setPlaying(true)
    }

    fun pausePlaying() {
        dataModel.setPlaying(false)
    }

    fun stopPlaying() {
        // Stopping reports the position after playback is switched off, so the listener sees the
        // model's value at that point.
        dataModel.setPlaying(false)
        notifyPositionChanged()
    }

    /** Adds a split point at the baseline. */
    fun split() {
        if (dataModel.split()) postInvalidate()
    }

    /** Cuts the part between the split points around the baseline. */
    fun deleteAtBaseLine() {
        if (dataModel.deleteAtCursor()) postInvalidate()
    }

    fun undo() {
        if (dataModel.undo()) postInvalidate()
    }

    fun redo() {
        if (dataModel.redo()) postInvalidate()
    }

    val isAtEnd: Boolean
        get() = dataModel.isAtEnd()

    /** Leaves edit mode and drops every split, cut and undo step. */
    fun reset() {
        // Edits are cleared before editing is turned off, and setEditable posts the redraw.
        dataModel.clearEdits()
        setEditable(false)
    }

    /** Drops the bars too. */
    fun resetWaveform() {
        // Clears edits first, then clears the model and redraws with an empty waveform.
        dataModel.clearEdits()
        clearAndInvalidate()
    }
}
