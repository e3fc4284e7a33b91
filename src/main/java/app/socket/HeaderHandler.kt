/*
 * Optional hooks for sending and receiving transport headers; both default to doing nothing.
 */
package app.socket

/**
 * 请尽量实现线程安全
 */
interface HeaderHandler {

    fun updateHeaders(headers: Map<String, List<String>>) {}

    fun getHeaders(): Map<String, List<String>> = emptyMap()
}
