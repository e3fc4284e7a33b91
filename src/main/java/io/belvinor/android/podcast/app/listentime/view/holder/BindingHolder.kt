/*
 * Gives the mileage footer binding a plain view holder with no binding logic of its own.
 */
package io.belvinor.android.podcast.app.listentime.view.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.MileageFooterBinding

internal class BindingHolder(binding: MileageFooterBinding) :
    RecyclerView.ViewHolder(binding.root)
