/*
 * Plain RecyclerView holder that wraps an item view and adds no state.
 */
package io.belvinor.android.podcast.utils.view.adapter.builder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
