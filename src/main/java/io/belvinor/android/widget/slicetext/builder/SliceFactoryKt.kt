/*
 * Wraps a span in a slice whose text is one zero-width no-break space.
 */
package io.belvinor.android.widget.slicetext.builder

import io.belvinor.android.widget.slicetext.TextSlice
import io.belvinor.android.widget.slicetext.span.SliceSpan

fun SliceSpan.toSlice() = TextSlice(str = "\ufeff", span = this)
