/*
 * Measures and positions MaskView children around the target rectangle. measureWidth and
 * measureHeight turn a child's placement into the space available beside the target and wrap it in
 * a MeasureSpec. layoutChild then builds the child's rectangle: placement fixes the edge touching
 * the target, alignment settles the other axis, and the dp margin pushes the child away from the
 * target.
 */
package io.belvinor.android.widget.guideview.mask

import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.View.MeasureSpec
import io.belvinor.android.sdk.ktx.dimen.dpToPx

/**
 * Space cut from the available height for LEFT/RIGHT children. Height 1000 with target top 200 and
 * bottom 300: START gives 200, so 800 remains from the target's top down; END gives 700, so 300
 * remains from the top to the target's bottom.
 */
internal fun Alignment.getTopOffset(target: Rect, parentHeight: Int): Int = when (this) {
    Alignment.START -> target.top
    Alignment.END -> parentHeight - target.bottom
    Alignment.CENTER, Alignment.MATCH -> 0
}

internal fun Alignment.getLeftOffset(target: Rect, parentWidth: Int): Int = when (this) {
    Alignment.START -> target.left
    Alignment.END -> parentWidth - target.right
    Alignment.CENTER, Alignment.MATCH -> 0
}

/**
 * MATCH forces the child to fill the space exactly; other alignments let it be smaller.
 */
internal fun Alignment.getSpecMode(): Int = when (this) {
    Alignment.MATCH -> MeasureSpec.EXACTLY
    else -> MeasureSpec.AT_MOST
}

private fun alignHorizontally(
    rectF: RectF,
    alignment: Alignment,
    child: View,
    target: RectF,
    boundaryRect: RectF,
) {
    when (alignment) {
        Alignment.START -> {
            rectF.left = target.left
            rectF.right = rectF.left + child.measuredWidth
        }

        Alignment.END -> {
            rectF.right = target.right
            rectF.left = rectF.right - child.measuredWidth
        }

        Alignment.CENTER -> {
            // Centred within the target's width, then shifted by target.left. Target 100..300 with
            // a child 80 wide gives 60..140, offset to 160..240.
            rectF.left = (target.width() - child.measuredWidth) / 2
            rectF.right = (target.width() + child.measuredWidth) / 2
            rectF.offset(target.left, 0f)
        }

        // Spans the boundary rectangle, which MaskView passes as the mask bounds.
        Alignment.MATCH -> {
            rectF.left = boundaryRect.left
            rectF.right = boundaryRect.right
        }
    }
}

private fun alignVertically(
    rectF: RectF,
    alignment: Alignment,
    child: View,
    target: RectF,
    boundaryRect: RectF,
) {
    when (alignment) {
        Alignment.START -> {
            rectF.top = target.top
            rectF.bottom = rectF.top + child.measuredHeight
        }

        Alignment.END -> {
            rectF.bottom = target.bottom
            rectF.top = rectF.bottom - child.measuredHeight
        }

        Alignment.CENTER -> {
            rectF.top = (target.height() - child.measuredHeight) / 2
            rectF.bottom = (target.height() + child.measuredHeight) / 2
            rectF.offset(0f, target.top)
        }

        Alignment.MATCH -> {
            rectF.top = boundaryRect.top
            rectF.bottom = boundaryRect.bottom
        }
    }
}

/**
 * Returns a height MeasureSpec: space above the target for TOP, below it for BOTTOM, the whole
 * height for OVER, and the height minus the alignment offset for LEFT and RIGHT.
 */
internal fun measureHeight(
    heightSpecSize: Int,
    builder: ChildOptions,
    btv: Rect,
    translation: Int,
): Int {
    val height = when (builder.placement) {
        Placement.LEFT, Placement.RIGHT -> {
            heightSpecSize - builder.alignment.getTopOffset(btv, translation)
        }

        Placement.TOP -> {
            btv.top
        }

        Placement.BOTTOM -> {
            heightSpecSize - btv.bottom
        }

        Placement.OVER -> {
            heightSpecSize
        }
    }
    return MeasureSpec.makeMeasureSpec(height, builder.alignment.getSpecMode())
}

/**
 * Width counterpart of measureHeight. Width 1080 with target 100..300: LEFT gets 100 and RIGHT
 * gets 780.
 */
internal fun measureWidth(
    widthSpecSize: Int,
    builder: ChildOptions,
    btv: Rect,
    translation: Int,
): Int {
    val width = when (builder.placement) {
        Placement.LEFT -> {
            btv.left
        }

        Placement.RIGHT -> {
            widthSpecSize - btv.right
        }

        Placement.TOP, Placement.BOTTOM -> {
            widthSpecSize - builder.alignment.getLeftOffset(btv, translation)
        }

        Placement.OVER -> {
            widthSpecSize
        }
    }
    return MeasureSpec.makeMeasureSpec(width, builder.alignment.getSpecMode())
}

/**
 * Writes the child's frame into this RectF, using the measured size that onMeasure produced.
 */
internal fun RectF.layoutChild(
    builder: ChildOptions,
    child: View,
    target: RectF,
    fullingRect: RectF,
) {
    // The margin is given in dp and is converted to pixels before offsetting.
    val margin = dpToPx(context = child.context, dp = builder.margin).toFloat()

    when (builder.placement) {
        Placement.LEFT -> {
            right = target.left
            left = right - child.measuredWidth
            alignVertically(
                rectF = this,
                alignment = builder.alignment,
                child = child,
                target = target,
                boundaryRect = fullingRect,
            )
            // A negative offset moves a LEFT child further from the target; TOP does the same
            // vertically.
            offset(-margin, 0f)
        }

        Placement.RIGHT -> {
            left = target.right
            right = left + child.measuredWidth
            alignVertically(
                rectF = this,
                alignment = builder.alignment,
                child = child,
                target = target,
                boundaryRect = fullingRect,
            )
            offset(margin, 0f)
        }

        Placement.TOP -> {
            bottom = target.top
            top = bottom - child.measuredHeight
            alignHorizontally(
                rectF = this,
                alignment = builder.alignment,
                child = child,
                target = target,
                boundaryRect = fullingRect,
            )
            offset(0f, -margin)
        }

        Placement.BOTTOM -> {
            top = target.bottom
            bottom = top + child.measuredHeight
            alignHorizontally(
                rectF = this,
                alignment = builder.alignment,
                child = child,
                target = target,
                boundaryRect = fullingRect,
            )
            offset(0f, margin)
        }

        // Aligns on both axes over the target with no margin; START on both axes pins the child to
        // the target's top-left corner.
        Placement.OVER -> {
            alignVertically(
                rectF = this,
                alignment = builder.alignment,
                child = child,
                target = target,
                boundaryRect = fullingRect,
            )
            alignHorizontally(
                rectF = this,
                alignment = builder.alignment,
                child = child,
                target = target,
                boundaryRect = fullingRect,
            )
        }
    }
}
