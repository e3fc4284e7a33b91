package fenrivio.token

import android.app.Application
import app.network.NetworkManager
import io.belvinor.android.podcast.app.start.AppHost
import io.belvinor.android.podcast.remote.response.ProfileUserResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.AppNetwork

/** A signed-in call meets an expired access token: the client refreshes it and retries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // plain Application until PodcastApp's start compiles
class TokenRefreshTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            AppHost.startServer()
        }
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallRetried() {
        AppNetwork.start(RuntimeEnvironment.getApplication())
        AppNetwork.signInBySms("13900000101")
        val client = NetworkManager.defaultClient
        val issued = client.userId // the stored access token
        AppHost.server.expireAccessTokens()

        val profile = client.createRequest("/profile/get", ProfileUserResponse::class.java).execute()

        assertTrue(profile.throwable?.toString(), profile.isSuccess())
        assertEquals(200, profile.code)
        assertEquals("User 0101", profile.data!!.data!!.nickname)
        assertNotEquals(issued, client.userId)
    }
}
