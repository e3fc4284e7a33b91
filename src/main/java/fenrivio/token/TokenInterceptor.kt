package fenrivio.token

import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor(
    private val tokenHelper: TokenHelper,
    private val tokenCache: TokenCache
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val defaultReq = chain.request()

        //add auth headers to the request (so doesn't matter refreshing or not)
        val reqWithAuthHeaders = tokenHelper.addAuthHeaders(defaultReq)

        // Every response goes through saveTokens, so tokens rotated on any call are picked up.
        // Non-2xx responses are ignored there.
        val response = chain.proceed(reqWithAuthHeaders)
        tokenCache.saveTokens(response)

        return response
    }
}
