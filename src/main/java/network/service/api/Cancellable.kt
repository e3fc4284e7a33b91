/*
 * Declares the cancel handle that AccountService.observeLogout returns.
 */
package network.service.api

interface Cancellable {
    fun cancel()
}
