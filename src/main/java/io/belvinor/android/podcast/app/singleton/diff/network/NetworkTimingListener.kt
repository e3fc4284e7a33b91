/*
 * Times the DNS, connect and connection-holding phases of one OkHttp call and reports them as a
 * dev_speed_of_request event. The report is sent when the call ends, when the call fails or when a
 * connect attempt fails. Each phase callback stamps wall-clock milliseconds into a nullable field,
 * and reportTiming turns start/end pairs into durations, leaving out any phase that did not
 * complete. The fields belong to the instance, and the factory creates one listener per call, so
 * calls never share them.
 */
package io.belvinor.android.podcast.app.singleton.diff.network

import com.ralrero.podcast.proto.contentInfo
import com.ralrero.podcast.proto.devInfo
import com.ralrero.podcast.proto.event
import com.ralrero.podcast.proto.eventInfo
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Protocol

class NetworkTimingListener : EventListener() {

    private var dnsStartTime: Long? = null
    private var dnsEndTime: Long? = null

    private var connectStartTime: Long? = null
    private var connectEndTime: Long? = null

    private var connectionAcquiredTime: Long? = null
    private var connectionReleasedTime: Long? = null

    /**
     * Gives null unless both stamps exist; for example, start 1000 and end 1040 yield 40.
     */
    private fun durationBetween(start: Long?, end: Long?): Long? {
        return if (start != null && end != null) {
            end - start
        } else {
            null
        }
    }

    /**
     * Matches by substring on the full URL text, so a listed path still matches with any scheme,
     * query or prefix around it.
     */
    private fun isTrackedUrl(call: Call): Boolean {
        return TRACKED_PATHS.any {
            call.request().url.toString().contains(it)
        }
    }

    private fun reportTiming(call: Call, e: Throwable? = null) {
        val timeOfDns = durationBetween(dnsStartTime, dnsEndTime)
        // Reports only tracked paths or calls that did a fresh DNS lookup; an untracked call on a
        // pooled connection has no DNS stamps and is dropped.
        if (!isTrackedUrl(call) && timeOfDns == null) {
            return
        }
        val timeOfConnection = durationBetween(connectStartTime, connectEndTime)
        val timeOfCommunication = durationBetween(connectionAcquiredTime, connectionReleasedTime)
        trackEvent(event {
            devInfo = devInfo {
                title = call.request().method
                addInfo.put("domain", call.request().url.host)
                addInfo.put("path", call.request().url.encodedPath)
                // Missing phases are omitted rather than sent as zero; present values are
                // millisecond counts as strings.
                timeOfDns?.let {
                    addInfo.put("time_of_dns", it.toString())
                }
                timeOfConnection?.let {
                    addInfo.put("time_of_connection", it.toString())
                }
                timeOfCommunication?.let {
                    addInfo.put("time_of_transmission", it.toString())
                }
            }
            // Failure reports carry the exception text as content.
            if (e != null) {
                contentInfo = contentInfo {
                    content = e.toString()
                }
            }
            eventInfo = eventInfo {
                event = "dev_speed_of_request"
            }
        })
    }

    override fun callEnd(call: Call) {
        reportTiming(call)
    }

    override fun callFailed(call: Call, ioe: IOException) {
        reportTiming(call, ioe)
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        connectEndTime = System.currentTimeMillis()
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        // OkHttp may retry a failed connect on another route, so one call can report here and
        // again at callEnd or callFailed.
        reportTiming(call, ioe)
    }

    override fun connectStart(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy
    ) {
        connectStartTime = System.currentTimeMillis()
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        connectionAcquiredTime = System.currentTimeMillis()
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        connectionReleasedTime = System.currentTimeMillis()
    }

    override fun dnsEnd(
        call: Call,
        domainName: String,
        inetAddressList: List<InetAddress>
    ) {
        dnsEndTime = System.currentTimeMillis()
    }

    override fun dnsStart(call: Call, domainName: String) {
        dnsStartTime = System.currentTimeMillis()
    }

    companion object {

        private val TRACKED_PATHS = listOf(
            "api.podcast.example/v1/user-config/get",
            "api.podcast.example/v1/inbox/list",
        )
    }
}
