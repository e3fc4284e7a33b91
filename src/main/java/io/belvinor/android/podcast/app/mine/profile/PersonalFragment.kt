/*
 * Shows the profile screen: the default onCreateView inflates the layout given to the Fragment
 * constructor, and a PersonalController receives a binding of it; onResume calls the controller's
 * release.
 */
package io.belvinor.android.podcast.app.mine.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.MineFragmentBinding

class PersonalFragment : Fragment(R.layout.fragment_personal) {

  private val presenter: PersonalController = PersonalController()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // No binding is made if the superclass returns null.
    return super.onCreateView(inflater, container, savedInstanceState)
      ?.also {
        presenter.bind(MineFragmentBinding.bind(it))
      }
  }

  override fun onResume() {
    super.onResume()
    presenter.release()
  }

  companion object
}
