/*
 * Builds slices with a SliceBuilder bound to this SliceTextView, then hands the finished list to
 * setSlices.
 */
package io.belvinor.android.widget.slicetext.builder

import io.belvinor.android.widget.slicetext.SliceTextView

fun SliceTextView.applyBuilder(setter: SliceBuilder) {
  setSlices(setter.getSlices())
}

fun SliceTextView.buildSlices(slicesBuilder: SliceBuilder.() -> Unit) {
  applyBuilder(SliceBuilder(this).apply(slicesBuilder))
}
