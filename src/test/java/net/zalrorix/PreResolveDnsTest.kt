package net.zalrorix

import android.app.Application
import io.belvinor.android.podcast.app.start.AppHost
import io.belvinor.android.podcast.remote.http.HostWhitelist
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetAddress

/**
 * The client's DNS: a host on the HTTPDNS list is asked of HTTPDNS first and, when it answers
 * nothing (as the stand-in always does), of the system; other hosts go to the system directly.
 * Only "localhost" is looked up, so no test reaches an outside resolver.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreResolveDnsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            AppHost.startServer()
        }
    }

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun listedHostFallsBackToSystemWhenHttpDnsHasNoAnswer() {
        val dns = PreResolveDns(context, setOf("localhost"))

        val addresses = dns.lookup("localhost")

        assertTrue(addresses.isNotEmpty())
        assertTrue(addresses.all(InetAddress::isLoopbackAddress))
        assertEquals(SystemDns().lookup("localhost").toSet(), addresses.map { it.hostAddress }.toSet())
    }

    @Test
    fun unlistedHostIsResolvedBySystem() {
        val dns = PreResolveDns(context, setOf("api.podcast-app.example"))

        assertTrue(dns.lookup("localhost").all(InetAddress::isLoopbackAddress))
    }

    @Test
    fun localServerRunListsNoHostForHttpDns() {
        assertTrue(HostWhitelist.getHosts().isEmpty())
    }
}
