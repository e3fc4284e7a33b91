/*
 * Base for view holders that keep a root view and its context.
 */
package io.belvinor.android.podcast.app.episode.ui

import android.content.Context
import android.view.View

abstract class BaseViewHolder(root: View) {
    val rootView: View = root
    val context: Context = root.context
}
