/*
 * Reads the "id" string extra from the activity behind a binding and hands it to a callback, or
 * closes the activity with a toast when it is absent.
 */
package io.belvinor.android.podcast.app.header

import android.app.Activity
import androidx.viewbinding.ViewBinding
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext

class PodcastPidResolver {

  private fun getPidFromIntent(activity: Activity): String? = activity.intent.getStringExtra("id")

  fun resolvePid(
    binding: ViewBinding,
    exeWithPid: (pid: String) -> Unit
  ) {
    // The callback runs only when both the activity and a non-null extra exist.
    val pid = binding.getActivity()?.let { activity ->
      getPidFromIntent(activity)?.also { pid -> exeWithPid(pid) }
    }

    // A null result covers both a missing activity and a missing extra.
    if (pid == null) {
      binding.getActivity()?.finish()
      ToastUtils.showToast(binding.getContext(), "Can't get pid")
    }
  }
}
