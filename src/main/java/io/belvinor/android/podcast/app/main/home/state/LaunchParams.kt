package io.belvinor.android.podcast.app.main.home.state

/**
 * What home opens once it shows, carried as json in the "home_launch_params_json" extra.
 */
data class LaunchParams(
    val schemeUrl: String? = null
)
