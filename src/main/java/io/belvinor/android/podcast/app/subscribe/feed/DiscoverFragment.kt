/*
 * Hosts the discover page and turns fragment lifecycle and home callbacks into DiscoverBinder
 * calls. Resume and pause set visibility, destroy ends the presenter, and being shown on home
 * restarts it.
 */
package io.belvinor.android.podcast.app.subscribe.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.RefreshListBinding
import io.belvinor.android.podcast.app.main.home.HomeCallback

class DiscoverFragment : Fragment(R.layout.fragment_discover), HomeCallback {

  private val presenter = DiscoverBinder()

  override fun onHomeShown() {
    presenter.refreshPresenter()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // The layout given to the Fragment constructor is inflated by super, and binding happens only
    // when that returns a view.
    return super.onCreateView(inflater, container, savedInstanceState)?.apply {
      presenter.bind(RefreshListBinding.bind(this))
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter.destroy()
  }

  override fun onPause() {
    super.onPause()
    presenter.setVisible(false)
  }

  override fun onResume() {
    super.onResume()
    presenter.setVisible(true)
  }

  companion object
}
