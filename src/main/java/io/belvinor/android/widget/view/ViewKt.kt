/*
 * Finds the view with id android.R.id.content in this view's root hierarchy, or null.
 */
package io.belvinor.android.widget.view

import android.view.View

fun View.findContentView(): View? {
    return rootView?.findViewById<View>(android.R.id.content) as? View
}
