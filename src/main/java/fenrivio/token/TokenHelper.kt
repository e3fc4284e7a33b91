package fenrivio.token

import app.network.NetworkManager
import fenrivio.log.Logger2
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Request

class TokenHelper(
    private val clientKey: String,
    private val token: TokenProvider,
    private val tokenCache: TokenCache,
) {

    /**
     * After a successful refresh this stays true for 5 seconds. In that window every 401 reuses
     * the cached tokens instead of refreshing again.
     */
    private val refreshing = AtomicBoolean(false)
    private val refreshLock = Any()

    fun refreshAndAuthorize(originalReq: Request): Request? {
        // Only the thread that flips false to true refreshes. The others sleep 100 ms, then block
        // on refreshLock until the leader is done.
        val iAmRefreshLeader = refreshing.compareAndSet(false, true)
        if (!iAmRefreshLeader) {
            //if another thread already refreshing then wait a bit
            Thread.sleep(100)
        }

        // The lock is held across the network call, so followers always read the tokens the leader
        // just saved.
        synchronized(refreshLock) {
            // A follower that takes the lock after the flag was reset, because the refresh failed
            // or the window expired, gets null.
            if (iAmRefreshLeader) {
                //try to refresh the token
                val refreshResp = NetworkManager.getClient(clientKey)
                    .createFlowRequest(token.refreshUrl, ByteArray::class.java)
                    .execute()

                // The flag resets at once on failure, so the next 401 can try again.
                if (!refreshResp.isSuccess()) {
                    Logger2.logError("token refresh failed")
                    refreshing.set(false)
                    return null
                }

                Logger2.logInfo("token refresh success")

                //reset the flag after 5 seconds so a later 401 can start a new refresh
                NetworkManager.runDelayed(5_000) {
                    refreshing.set(false)
                }
            }

            //get updated tokens
            return if (refreshing.get()) addAuthHeaders(originalReq) else null
        }
    }//end of function

    /**
     * Empty tokens are not sent. header() replaces any earlier value with the same name.
     */
    fun addAuthHeaders(originalReq: Request): Request {
        val accessToken = tokenCache.getAccessToken()
        val refreshToken = tokenCache.getRefreshToken()

        //get builder to build an updated request with the tokens
        val reqBuilder = originalReq.newBuilder()
        if (accessToken.isNotEmpty()) reqBuilder.header(token.accessHeaderName, accessToken)
        if (refreshToken.isNotEmpty()) reqBuilder.header(token.refreshHeaderName, refreshToken)

        // recreate req with tokens
        return reqBuilder.build()
    }
}
