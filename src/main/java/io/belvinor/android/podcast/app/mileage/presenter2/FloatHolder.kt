/*
 * A mutable box for one nullable Float, null until something sets it.
 */
package io.belvinor.android.podcast.app.mileage.presenter2

class FloatHolder {

    var value: Float? = null
}
