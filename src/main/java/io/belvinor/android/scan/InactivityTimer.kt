/*
 * Runs a callback once a minute passes without a reset, following the lifecycle it observes.
 * onResume registers a battery broadcast receiver and starts the countdown; onPause cancels it and
 * unregisters, and isReceiverRegistered keeps these two calls paired. While resumed, a switch to
 * battery power restarts the countdown and a switch to external power cancels it. resetTimer is
 * public, so a caller can push the deadline back.
 */
package io.belvinor.android.scan

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Handler

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import java.util.concurrent.TimeUnit

/**
 * Invokes the given callback after a period of inactivity, restarting or cancelling
 * the timer when the power state changes.
 *
 */
class InactivityTimer(private val context: Context,
                      inactiveCallback: () -> Unit) : LifecycleObserver {
    private val powerReceiver = PowerStatusReceiver()
    private var isReceiverRegistered = false
    /**
     * Handler() binds to the looper of the constructing thread, so the timeout runs there and the
     * timer must be built on a looper thread.
     */
    private val handler = Handler()
    private val timeoutTask = Runnable {
        ScanLogger.logDebug("Finishing context due to inactivity")
        inactiveCallback()
    }

    private inner class PowerStatusReceiver : BroadcastReceiver() {
        private var plugged = true
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_BATTERY_CHANGED == intent.action) {
                // 0 indicates that we're on battery
                val battery = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
                // True when EXTRA_PLUGGED is 0 or missing (-1), meaning on battery. Only changes
                // act: plugged starts true, so the first battery report resets the timer, a repeat
                // does nothing, and the next report of external power cancels it.
                val batteryPlugged = battery <= 0
                if (batteryPlugged && plugged) {
                    resetTimer()
                } else if (!batteryPlugged && !plugged) {
                    cancelTimer()
                }
                plugged = !batteryPlugged
            }
        }
    }

    private fun cancelTimer() {
        handler.removeCallbacks(timeoutTask)
    }

    fun resetTimer() {
        cancelTimer()
        // Cancelling first keeps at most one timeout pending.
        handler.postDelayed(timeoutTask, TIMEOUT_MILLIS)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        cancelTimer()
        if (isReceiverRegistered) {
            context.unregisterReceiver(powerReceiver)
            isReceiverRegistered = false
        } else {
            ScanLogger.logWarning("PowerStatusReceiver was never registered?")
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (isReceiverRegistered) {
            ScanLogger.logWarning("PowerStatusReceiver was already registered?")
        } else {
            context.registerReceiver(
                powerReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            isReceiverRegistered = true
        }
        resetTimer()
    }

    companion object {
        private val TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(1L)
    }
}
