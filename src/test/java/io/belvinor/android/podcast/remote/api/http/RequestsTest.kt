package io.belvinor.android.podcast.remote.api.http

import android.app.Application
import io.belvinor.android.podcast.app.start.AppHost
import io.belvinor.android.podcast.remote.net.toast.ToastDispatcher
import io.belvinor.android.podcast.remote.net.toast.httpStatusCode
import io.belvinor.android.podcast.remote.net.toast.responseCode
import io.belvinor.android.podcast.remote.net.toast.toastMessageOrNull
import io.belvinor.android.podcast.remote.response.ProfileUserResponse
import io.belvinor.android.podcast.remote.response.RemoteHttpResponse
import net.gardanex.ResponseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.AppNetwork

/** The API objects' request helpers against the replacement server: answers mapped, errors raised. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // plain Application until PodcastApp's start compiles
class RequestsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            AppHost.startServer()
        }
    }

    init {
        AppNetwork.start(RuntimeEnvironment.getApplication())
    }

    @Test
    fun getAnswerIsMappedToTheResponseClass() {
        val profile = AppNetwork.await(getSingle<ProfileUserResponse>("/profile/get") { put("uid", "u1") }).getOrThrow()

        assertEquals("Mira Hale", profile.data!!.nickname)
    }

    @Test
    fun errorAnswerBecomesResponseExceptionWithServerCodeAndToast() {
        val toasts = mutableListOf<String>()
        ToastDispatcher.setListener { toasts += it }

        val error = AppNetwork.await(postSingle<RemoteHttpResponse>("/auth/loginOrSignUpWithSMS") {
            put("areaCode", "+86")
            put("mobilePhoneNumber", "13900000202")
            put("verifyCode", "not-sent")
        }).exceptionOrNull()!!

        assertTrue(error.toString(), error is ResponseException)
        assertEquals(400, error.httpStatusCode)
        assertEquals(400, error.responseCode)
        assertEquals("wrong verification code", error.toastMessageOrNull)
        assertEquals(listOf("wrong verification code"), toasts)
    }
}
