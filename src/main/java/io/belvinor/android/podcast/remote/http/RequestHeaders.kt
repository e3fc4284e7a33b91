package io.belvinor.android.podcast.remote.http

/**
 * The fixed headers sent with every API request, filled once through
 * ApiClient.ApiClientConfig.configGlobalHeaders.
 */
object RequestHeaders {

  private val builder = HeadersBuilder()

  val headers: Map<String, String>
    get() = builder.build()

  fun configure(block: HeadersBuilder.() -> Unit) {
    builder.apply(block)
  }
}

class HeadersBuilder {
  var applicationId: String = ""
  var appVersionCode: String = ""
  var appVersionName: String = ""
  var market: String = ""
  var resolution: String = ""
  var guid: String = ""

  fun build(): Map<String, String> = linkedMapOf(
    "ApplicationId" to applicationId,
    "App-BuildNo" to appVersionCode,
    "App-Version" to appVersionName,
    "Market" to market,
    "Resolution" to resolution,
    "GUID" to guid,
    "OS" to "Android",
  ).filterValues { it.isNotEmpty() }
}
