/*
 * An OkHttp Dns that resolves a fixed set of hosts through AliDns and every other host through the
 * system resolver. The set is registered for pre-resolution at construction.
 */
package net.zalrorix

import android.content.Context
import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * 对指定域名使用阿里云 HTTPDNS 解析，无结果时回退到系统解析
 */
class PreResolveDns(context: Context, private val hosts: Set<String>) : Dns {
    private val resolver = AliDns(context)

    init {
        resolver.service.setPreResolveHosts(
            hosts.toList().toMutableList()
        )
    }

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        return if (this.hosts.contains(hostname)) {
            // Null or empty HTTPDNS results fall back to the system resolver.
            this.resolver.lookup(hostname)?.ifEmpty { null }?.map { InetAddress.getByName(it) } ?: Dns.SYSTEM.lookup(hostname)
        } else {
            Dns.SYSTEM.lookup(hostname)
        }
    }
}
