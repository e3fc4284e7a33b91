/*
 * Declares access to network request headers and a way to refresh them.
 */
package network.service.api

interface NetworkService{
    fun getHeaders() : Map<String, String>?
    fun refreshHeaders()
}
