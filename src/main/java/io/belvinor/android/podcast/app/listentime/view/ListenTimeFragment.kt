/*
 * Pager page that shows one listen-time list. The layout comes from the Fragment constructor. All
 * page state lives in a ListenTimeHost, so a title and listener set before the view exists are
 * kept and applied once the view is bound.
 */
package io.belvinor.android.podcast.app.listentime.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.RecyclerViewBinding

class ListenTimeFragment : Fragment(R.layout.fragment_mileage) {

    private val holder = ListenTimeHost()

    fun setPageListener(listener: (Int) -> Unit) {
        holder.setListener(listener)
    }

    fun setTitle(text: String) {
        holder.setTitle(text)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
            ?.also {
                // With no arguments or no key, the page shows the all-time list; only the
                // seven-day page sets this flag.
                val isSeven = arguments?.getBoolean("seven_days") ?: false
                holder.bind(isSeven, RecyclerViewBinding.bind(it))
            }
    }

    override fun onResume() {
        super.onResume()

        // Loads on every resume, so returning to the page refreshes it; the host remembers the
        // request if the list is not bound yet.
        holder.load()
    }
}
