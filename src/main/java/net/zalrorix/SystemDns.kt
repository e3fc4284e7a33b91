/*
 * Resolves a hostname with the platform resolver and returns each address as text.
 */
package net.zalrorix

import java.net.InetAddress
import java.net.UnknownHostException

class SystemDns : DnsSource {
    override val name: String = "System"

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<String> {
        return InetAddress.getAllByName(hostname).map { it.hostAddress }.toList()
    }
}
