/*
 * Opens the home screen, handing it the target path as a JSON-serialized LaunchParams extra.
 */
package io.belvinor.android.podcast.app.singleton.cosmos

import android.content.Intent
import io.belvinor.android.podcast.app.home.main.view.MainActivity
import io.belvinor.android.podcast.app.main.home.state.LaunchParams
import io.belvinor.android.podcast.app.singleton.state.AppHolder
import io.belvinor.android.podcast.remote.gson.toJsonString

object HomeLauncher {

  fun openHome(path: String) {
    val app = AppHolder.app
    app.startActivity(
        Intent(app, MainActivity::class.java).apply {
          // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context such as the
          // application.
          addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          putExtra("home_launch_params_json", LaunchParams(path).toJsonString())
        }
    )
  }
}
