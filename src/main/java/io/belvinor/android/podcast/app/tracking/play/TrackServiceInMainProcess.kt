/*
 * Runs a bound service in the main process that receives tracking events through a Messenger.
 * Messages with what == 1 carry a serialized protobuf Event under "trackData", which is parsed and
 * passed to trackEvent. The Messenger exists only between onCreate and onDestroy.
 */
package io.belvinor.android.podcast.app.tracking.play

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import com.ralrero.podcast.proto.Event
import io.belvinor.android.podcast.app.singleton.event.trackEvent

class TrackServiceInMainProcess : Service() {

    /**
     * The no-argument Handler uses the creating thread's Looper, and onCreate runs on the main
     * thread.
     */
    class TrackHandler : Handler() {
        override fun handleMessage(msg: Message) {
            // Other message codes, and messages without the byte array, are ignored.
            if (msg.what != 1) return
            msg.data
                .getByteArray("trackData")
                ?.let { Event.parseFrom(it) }
                ?.let { trackEvent(it) }
        }
    }

    private var messenger: Messenger? = null

    override fun onBind(intent: Intent?): IBinder? {
        // Null before onCreate or after onDestroy, in which case binding yields no binder.
        return messenger?.binder
    }

    override fun onCreate() {
        super.onCreate()
        messenger = Messenger(TrackHandler())
    }

    override fun onDestroy() {
        messenger = null
        super.onDestroy()
    }
}
