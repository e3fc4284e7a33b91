package io.belvinor.android.camera.view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.TextureView

/**
 * A TextureView that keeps the aspect ratio of the camera preview, filling its bounds and letting
 * the excess overflow, and reports each new size to [onSizeChanged].
 */
class AutoFitTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr) {

    var onSizeChanged: ((width: Int, height: Int) -> Unit)? = null

    private var ratioWidth = 0
    private var ratioHeight = 0

    /**
     * The preview size comes in sensor orientation (landscape), so its sides are swapped for the
     * portrait view.
     */
    fun setAspectRatio(size: Size) {
        ratioWidth = size.height
        ratioHeight = size.width
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (ratioWidth == 0 || ratioHeight == 0) {
            setMeasuredDimension(width, height)
        } else if (width * ratioHeight > height * ratioWidth) {
            setMeasuredDimension(width, width * ratioHeight / ratioWidth)
        } else {
            setMeasuredDimension(height * ratioWidth / ratioHeight, height)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        onSizeChanged?.invoke(w, h)
    }
}
