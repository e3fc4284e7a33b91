package router

import android.app.Application
import app.uri.callback.ResponseListener
import app.uri.callback.ResultCallback
import app.uri.callback.UriHandler
import app.uri.model.ResultCode
import app.uri.model.UriRequest
import app.uri.model.UriResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The URI router the app's pages and actions open through: dispatch, not found, chain order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouterTest {

    private class Outcome : ResponseListener {
        var success: UriResponse? = null
        var failure: UriResponse? = null
        override fun onSuccess(response: UriResponse) { success = response }
        override fun onFailure(response: UriResponse) { failure = response }
    }

    /** Handles requests for one path, recording that it was asked. */
    private class OnePath(private val path: String, private val answer: Boolean) : UriHandler() {
        var asked = 0
        override fun matches(uriRequest: UriRequest) = uriRequest.uri.path == path
        override fun handleRequest(uriRequest: UriRequest, helper: ResultCallback) {
            asked++
            if (answer) helper.onHandled(UriResponse(uriRequest, ResultCode.SUCCESS, this))
            else helper.onNotHandled()
        }
    }

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun unknownPathIsNotFound() {
        val outcome = Outcome()
        context.startRouter("cosmos://page.cos/no/such/page", outcome)
        assertNull(outcome.success)
        assertTrue(outcome.failure.toString().contains("result=${ResultCode.NOT_FOUND}"))
    }

    @Test
    fun opaqueUriIsRejected() {
        val outcome = Outcome()
        context.startRouter("mailto:someone@example.com", outcome)
        assertTrue(outcome.failure.toString().contains("result=${ResultCode.BAD_REQUEST}"))
    }

    @Test
    fun handlersAreAskedInOrderUntilOneHandles() {
        val declines = OnePath("/chain", answer = false)
        val handles = OnePath("/chain", answer = true)
        val never = OnePath("/chain", answer = true)
        Router.addHandler(declines)
        Router.addHandler(handles)
        Router.addHandler(never)
        val outcome = Outcome()
        context.startRouter("cosmos://page.cos/chain", outcome)
        assertEquals(1, declines.asked)
        assertEquals(1, handles.asked)
        assertEquals(0, never.asked)
        assertTrue(outcome.success!!.isSuccess)
        assertFalse(outcome.failure != null)
    }
}
