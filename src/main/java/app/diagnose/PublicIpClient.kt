/*
 * Fetches the device's public IP, then details for a given IP, through NetworkManager's client,
 * blocking the calling thread.
 */
package app.diagnose

import io.belvinor.android.podcast.remote.http.ApiHosts
import app.network.NetworkManager

internal class PublicIpClient {
    fun fetchPublicIp(): String {
        // A null response body throws IllegalStateException here, which buildIpInfo catches and
        // logs.
        return checkNotNull(
            NetworkManager.getCleanClient()
                .createRequest(ApiHosts.host("https://api.ipify.org/"), String::class)
                .execute()
                .data
        )
    }

    fun fetchIpInfo(ip: String): String {
        return checkNotNull(
            NetworkManager.getCleanClient()
                .createRequest(ApiHosts.host("https://freeapi.ipip.net/") + ip, String::class)
                .execute()
                .data
        )
    }
}
