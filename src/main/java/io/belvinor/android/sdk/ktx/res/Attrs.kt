package io.belvinor.android.sdk.ktx.res

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View

/** Reads [styleable] from [attrs] with [block], then recycles the typed array. */
inline fun Context.useAttrs(attrs: AttributeSet?, styleable: IntArray, block: TypedArray.() -> Unit) {
    val typedArray = obtainStyledAttributes(attrs, styleable)
    try {
        typedArray.block()
    } finally {
        typedArray.recycle()
    }
}

inline fun View.useAttrs(attrs: AttributeSet?, styleable: IntArray, block: TypedArray.() -> Unit) =
    context.useAttrs(attrs, styleable, block)
