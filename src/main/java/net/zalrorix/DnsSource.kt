package net.zalrorix

import java.net.UnknownHostException

/**
 * DNS 解析接口
 */
interface DnsSource {
    /**
     * 来源名称
     */
    val name: String

    /**
     * 解析域名
     * @param hostname 域名
     * @return 解析后IP列表
     */
    @Throws(UnknownHostException::class)
    fun lookup(hostname: String): List<String>
}
