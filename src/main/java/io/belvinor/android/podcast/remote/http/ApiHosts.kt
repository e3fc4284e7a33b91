package io.belvinor.android.podcast.remote.http

object ApiHosts {

  /**
   * The Java system property "podcast.server" (e.g. "http://127.0.0.1:8123") points every backend
   * host at one local server. Unset (the default), the hosts stay as they are.
   */
  val serverOverride: String?
    get() = System.getProperty("podcast.server")?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }

  /**
   * The given host, or the override server (with a trailing "/") when one is set.
   */
  fun host(default: String): String = serverOverride?.let { "$it/" } ?: default

  /**
   * None of these may be read before configureHosts (or ApiClient.construct for xyzHost) runs, or
   * an UninitializedPropertyAccessException is thrown.
   */
  lateinit var xyzHost: String
  lateinit var beehiveHost: String
  lateinit var feedbackHost: String
  lateinit var tokenRefreshHost: String
  lateinit var h5Host: String
  lateinit var wwwHost: String
  lateinit var podcasterHost: String

  fun configureHosts(
    beta: Boolean,
    test: Boolean
  ) {
    beehiveHost = if (beta) {
      "https://gateway-beta.backend.example/"
    } else {
      "https://gateway.backend.example/"
    }.let(::host)

    feedbackHost = host(if (beta)"https://feedback-beta.support.example/" else "https://feedback.support.example/")

    // Depends on test, not beta: with test false this is the production host even when beta is
    // true.
    tokenRefreshHost = host(if (test) "https://gateway-test.backend.example/" else "https://api.podcast-app.example/")

    h5Host = host(if (beta) "https://h5-beta.podcast-app.example/" else "https://h5.podcast-app.example/")

    wwwHost = host(if (beta) "https://www-beta.podcast-app.example/" else "https://www.podcast-app.example/")

    podcasterHost = host(if(beta)"https://podcaster-hybrid-beta.podcast-app.example/" else "https://podcaster-hybrid.podcast-app.example/")
  }

}
