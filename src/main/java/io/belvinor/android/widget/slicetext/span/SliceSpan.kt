/*
 * Lets a span report whether it is supported and expose an optional payload object.
 */
package io.belvinor.android.widget.slicetext.span

interface SliceSpan {

    fun isSupported(): Boolean = true

    fun getPayload(): Any? = null

}
