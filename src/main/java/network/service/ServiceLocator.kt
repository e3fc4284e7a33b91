/*
 * Holds the app-wide account, downloader, network and ffDownloader services, which install sets
 * together from a builder block. Reading any of them before install throws, since they are
 * lateinit with private setters.
 */
package network.service

import network.service.api.AccountService
import network.service.api.DownloaderService
import network.service.api.FfDownloaderService
import network.service.api.NetworkService

object ServiceLocator {
    lateinit var account: AccountService
        private set
    lateinit var downloader: DownloaderService
        private set
    lateinit var network: NetworkService
        private set
    lateinit var ffDownloader: FfDownloaderService
        private set

    fun install(block: ServiceBuilder.() -> Unit) {
        // The first apply is Kotlin's scope function, running block on a new builder. The second
        // is ServiceBuilder.apply, which reads all four builder fields, so any field the block
        // left unset throws UninitializedPropertyAccessException there.
        ServiceBuilder().apply(block).apply()
        check(this::account.isInitialized) { "Please install account service" }
        check(this::downloader.isInitialized) { "Please install downloader service" }
        check(this::network.isInitialized) { "Please install network service" }
        check(this::ffDownloader.isInitialized) { "Please install ffDownloader service" }
    }

    class ServiceBuilder {
        lateinit var account: AccountService
        lateinit var downloader: DownloaderService
        lateinit var network: NetworkService
        lateinit var ffDownloader: FfDownloaderService

        fun apply() {
            ServiceLocator.account = account
            ServiceLocator.downloader = downloader
            ServiceLocator.network = network
            ServiceLocator.ffDownloader = ffDownloader
        }
    }
}
