/*
 * Wraps an inflated view as a RecyclerView holder adding no behaviour.
 */
package io.belvinor.android.podcast.utils.view.decoration.empty

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
