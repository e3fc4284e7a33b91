/*
 * Shows the teen-mode discover page. onCreateView binds the inflated layout through TeenModeBinder
 * and keeps the returned listener. When home shows this page, the listener's action scrolls the
 * list to the top and starts a refresh.
 */
package io.belvinor.android.podcast.app.teenmode.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.RefreshRecyclerBinding
import io.belvinor.android.podcast.app.main.home.HomeCallback
import io.belvinor.android.podcast.app.teenmode.contract2.TeenModeListener

class TeenModeFragment : Fragment(R.layout.fragment_teen_mode_discover), HomeCallback {
    /**
     * Null until onCreateView succeeds, so onHomeShown does nothing before then; each new view
     * replaces it.
     */
    private var presenter: TeenModeListener? = null

    companion object {}

    override fun onHomeShown() {
        presenter?.onAction()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            presenter = TeenModeBinder().bind(RefreshRecyclerBinding.bind(it))
        }
    }

}
