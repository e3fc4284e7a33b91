/*
 * Keeps the access and refresh tokens for one client key in memory, backed by a private
 * preferences file named after that key. Tokens are loaded once at construction. saveTokens merges
 * headers from successful responses and persists both tokens, and clear wipes memory and disk.
 */
package fenrivio.token

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Response

class TokenCache(context: Context, clientKey: String, token: TokenProvider) {

    private val accessHeader = token.accessHeaderName
    private val refreshHeader = token.refreshHeaderName
    private val prefs: SharedPreferences = context.getSharedPreferences("token_prefs_$clientKey", Context.MODE_PRIVATE)
    private val cache = ConcurrentHashMap<String, String>() // thread-safe

    init {
        // Load tokens once
        cache[accessHeader] = prefs.getString(accessHeader, "") ?: ""
        // A missing stored token loads as an empty string, and the getters return that empty
        // string.
        cache[refreshHeader] = prefs.getString(refreshHeader, "") ?: ""
    }

    fun getAccessHeader() = accessHeader

    fun getAccessToken(): String = cache[accessHeader] ?: ""

    fun getRefreshToken(): String = cache[refreshHeader] ?: ""

    fun saveTokens(response: Response) {
        // Non-2xx responses never change the stored tokens.
        if (response.isSuccessful.not())
            return

        val atUpdate = response.headers[accessHeader] ?: ""
        val rtUpdate = response.headers[refreshHeader] ?: ""

        // An empty or absent header keeps the previous token. A response carrying only a new
        // access token therefore leaves the old refresh token in place.
        if (atUpdate.isNotEmpty())
            cache[accessHeader] = atUpdate

        if (rtUpdate.isNotEmpty())
            cache[refreshHeader] = rtUpdate

        // Single write
        prefs.edit().apply {
            putString(accessHeader, cache[accessHeader] ?: "")
            putString(refreshHeader, cache[refreshHeader] ?: "")
            // apply() writes to disk asynchronously. Because the memory cache is updated first,
            // readers see the new tokens at once.
            apply()
        }
    }

    fun clear() {
        cache.clear()
        prefs.edit().clear().apply()
    }
}
