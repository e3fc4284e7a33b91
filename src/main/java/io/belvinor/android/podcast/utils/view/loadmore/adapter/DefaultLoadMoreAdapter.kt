/*
 * Specializes LoadMoreAdapterBuilder for items of any type and plain RecyclerView holders.
 */
package io.belvinor.android.podcast.utils.view.loadmore.adapter

import androidx.recyclerview.widget.RecyclerView

class DefaultLoadMoreAdapter : LoadMoreAdapterBuilder<Any, RecyclerView.ViewHolder>()
