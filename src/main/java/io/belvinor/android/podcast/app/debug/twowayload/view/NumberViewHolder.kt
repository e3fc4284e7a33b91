/*
 * Debug list holder that shows an integer as "num: N" in the TextView passed as its item view.
 */
package io.belvinor.android.podcast.app.debug.twowayload.view

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class NumberViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView), ItemBinder {

  /**
   * Data that is not an Int leaves the previous text in place, because text is written only when
   * the cast succeeds.
   */
  @SuppressLint("SetTextI18n")
  override fun bind(data: Any) {
    (data as? Int)?.let { textView.text = "num: $it" }
  }
}
