package fenrivio.token

import app.network.NetworkManager
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val token: TokenProvider,
    private val onAuthFailed: (() -> Unit)?,
    private val tokenHelper: TokenHelper
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // Only a 401 triggers a refresh. Returning null hands the original response back to the
        // caller.
        if (response.code != 401)
            return null

        // If we already failed with these credentials, don't retry.
        if (response.request.header("Authorization")?.isNotEmpty() == true)
            return null

        // Avoid refreshing tokens when the refresh request itself is not authorized.
        val refreshUrl = token.refreshUrl
        // Any URL that contains refreshUrl as a substring counts as the refresh call. onAuthFailed
        // is posted through runDelayed instead of being run on the HTTP thread.
        if (response.request.url.toString().contains(refreshUrl, ignoreCase = false)) {
            onAuthFailed?.let { NetworkManager.runDelayed(runnable = it) }
            return null
        }//end of if

        // A null here means the refresh failed or no refresh is in effect, so the 401 passes
        // through.
        val responseReq = tokenHelper.refreshAndAuthorize(response.request) ?: return null

        //return the request with the tokens, marked as already authorized
        return responseReq.newBuilder()
            .header("Authorization", "true")
            .build()
    }
}
