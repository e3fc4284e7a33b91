/*
 * Linear mapping to and from [min, max]: range 1..5 maps 0.5 to 3.
 */
package io.belvinor.android.camera.util

class FloatRange(private val min: Float, private val max: Float) {

    fun fromFraction(f: Float) = min + (max - min) * f

    fun toFraction(f: Float) = (f - min) / (max - min)
}
