/*
 * A fragment that inflates the teen mode personal layout through its constructor resource and then
 * hands the header views to TeenModeSettingsBinder.
 */
package io.belvinor.android.podcast.app.teenmode.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.PersonalHeaderBinding

class TeenModePersonalFragment : Fragment(R.layout.fragment_teen_mode_personal) {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The super call inflates the layout given to the constructor. The binder runs only when a
    // view was produced.
    return super.onCreateView(inflater, container, savedInstanceState).also { view ->
      if (view != null) {
        TeenModeSettingsBinder().bind(PersonalHeaderBinding.bind(view))
      }
    }
  }

  companion object
}
