package io.belvinor.android.podcast.app.singleton.diff.network

import com.ralrero.podcast.proto.contentInfo
import com.ralrero.podcast.proto.devInfo
import com.ralrero.podcast.proto.event
import com.ralrero.podcast.proto.eventInfo
import io.belvinor.android.podcast.app.singleton.event.tracker.trackEvent
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import k.e_2
import k.j_2
import k.r
import k.z

/**
 * Timestamps for one call live in mutable fields, so each call needs its own instance, as the
 * factory provides.
 */
class NetworkTimingListener : r() {

    private var dnsStartTime: Long? = null
    private var dnsEndTime: Long? = null

    private var connectStartTime: Long? = null
    private var connectEndTime: Long? = null

    private var connectionAcquiredTime: Long? = null
    private var connectionReleasedTime: Long? = null

    /**
     * Null if either timestamp was never recorded. A start of 1200 and an end of 1350 give 150 ms.
     */
    private fun durationBetween(start: Long?, end: Long?): Long? {
        return if (start != null && end != null) {
            end - start
        } else {
            null
        }
    }

    private fun isTrackedUrl(call: e_2): Boolean {
        return TRACKED_PATHS.any {
            // This is a substring match on the full URL, so longer paths or query strings
            // containing a listed path also match.
            call.l().k().toString().contains(it)
        }
    }

    private fun reportTiming(call: e_2, e: Throwable? = null) {
        val timeOfDns = durationBetween(dnsStartTime, dnsEndTime)
        // Untracked URLs are reported only when a DNS duration exists. Tracked paths are always
        // reported, even with no timings.
        if (!isTrackedUrl(call) && timeOfDns == null) {
            return
        }
        val timeOfConnection = durationBetween(connectStartTime, connectEndTime)
        val timeOfCommunication = durationBetween(connectionAcquiredTime, connectionReleasedTime)
        trackEvent(event {
            devInfo = devInfo {
                title = call.l().g()
                addInfo.put("domain", call.l().k().h())
                addInfo.put("path", call.l().k().d())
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
            // The error text is set only for failure reports.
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

    override fun d(call: e_2) {
        reportTiming(call)
    }

    override fun e(call: e_2, ioe: IOException) {
        reportTiming(call, ioe)
    }

    override fun h(
        call: e_2,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: z?
    ) {
        connectEndTime = System.currentTimeMillis()
    }

    override fun i(
        call: e_2,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: z?,
        ioe: IOException
    ) {
        // Reports at once with the exception. Any durations whose timestamps are not yet recorded
        // are left out of the event.
        reportTiming(call, ioe)
    }

    override fun j(
        call: e_2,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy
    ) {
        connectStartTime = System.currentTimeMillis()
    }

    override fun k(call: e_2, connection: j_2) {
        connectionAcquiredTime = System.currentTimeMillis()
    }

    override fun l(call: e_2, connection: j_2) {
        connectionReleasedTime = System.currentTimeMillis()
    }

    override fun m(
        call: e_2,
        domainName: String,
        inetAddressList: List<InetAddress>
    ) {
        dnsEndTime = System.currentTimeMillis()
    }

    override fun n(call: e_2, domainName: String) {
        dnsStartTime = System.currentTimeMillis()
    }

    companion object {

        private val TRACKED_PATHS = listOf(
            "api.podcast.example/v1/user-config/get",
            "api.podcast.example/v1/inbox/list",
        )
    }
}
