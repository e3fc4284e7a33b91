/*
 * Resolves a hostname with a synchronous HTTP query that passes it as dn, then splits the text
 * reply on semicolons. A null reply gives an empty list.
 */
package net.zalrorix

import io.belvinor.android.podcast.remote.http.ApiHosts
import app.network.NetworkManager

/**
 * 腾讯 HTTPDNS 解析
 */
class TencentDns : DnsSource {
    override val name: String = "Tencent"

    override fun lookup(hostname: String): List<String> {
        val data = NetworkManager.getCleanClient()
            .createRequest(ApiHosts.host("http://119.29.29.29/") + "d?dn=$hostname", String::class)
            .execute()
            .data
        return data?.split(";")?.toList() ?: emptyList()
    }
}
