package io.belvinor.android.podcast.app.singleton.diff.network

import k.e_2
import k.r

class NetworkTimingListenerFactory : r.c_2 {
    override fun a(call: e_2): r {
        // Returns a new listener per call so timing fields are never shared between calls.
        return NetworkTimingListener()
    }
}
