/*
 * Resolves hostnames through the Alibaba Cloud HTTPDNS service, which is obtained once per
 * instance from the given context.
 */
package net.zalrorix

import android.content.Context
import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.HttpDnsService

/**
 * 阿里云 HTTPDNS 解析
 */
class AliDns(context: Context) : DnsSource {
    override val name: String = "Ali"

    val service: HttpDnsService =
        HttpDns.getService(
            context,
            "YOUR_ACCOUNT_ID",
            "YOUR_SECRET_KEY"
        )


    override fun lookup(hostname: String): List<String> {
        // A null answer from the service becomes an empty list.
        return this.service.getIpsByHostAsync(hostname)?.toList() ?: emptyList()
    }
}
