/*
 * Leaves the socket layer configured but disabled, then ties it to account updates. init hands
 * SocketManager default options and a header source backed by the network service, then registers
 * StartupAction with the account service so that each invocation disconnects the socket.
 */
package io.belvinor.android.podcast.app.singleton.diff

import network.service.ServiceLocator
import app.socket.HeaderHandler
import app.socket.SocketManager
import app.socket.SocketOptions

object AppInitializer2 {

    /**
     * 忽略传入的回调，只让 SocketManager 执行 disconnect
     */
    private object StartupAction : ((() -> Unit) -> Unit) -> Unit {
        override fun invoke(block: (() -> Unit) -> Unit) {
            runStartup(block)
        }

        private fun runStartup(block: (() -> Unit) -> Unit) {
            SocketManager.disconnect()
        }
    }

    private fun createConfigSource(): HeaderHandler {
        return object : HeaderHandler {
            override fun getHeaders(): Map<String, List<String>> {
                // Wraps each header value in a one-element list; a null header map becomes an
                // empty one.
                return ServiceLocator.network.getHeaders().orEmpty().mapValues {
                    listOf(it.value)
                }
            }
        }
    }

    fun init() {
        SocketManager.configure(
            enabled = false,
            options = SocketOptions(),
            headerHandler = createConfigSource(),
        )
        ServiceLocator.account.observeUserInfo(StartupAction)
    }
}
