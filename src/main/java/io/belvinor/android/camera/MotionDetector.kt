/*
 * Watches the accelerometer and calls onMovement 300 ms after the device goes from moving to
 * still. onSensorChanged compares consecutive readings and drives isMoving, whose observer
 * schedules or cancels the delayed callback on handler.
 */
package io.belvinor.android.camera

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import kotlin.properties.Delegates

/**
 * Detect device motion.
 *
 */
class MotionDetector(private val context: Context) : SensorEventListener {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    var onMovement: () -> Unit = {}

    private val handler = Handler()
    private val resetRunnable = Runnable {
        onMovement()
    }
    private var lastSensorData: SensorData? = null
    private var moving = false
    /**
     * moving holds the previous state, so false after true posts resetRunnable and a later true
     * cancels it; startListening clears moving, so a still transition whose motion began earlier
     * posts nothing.
     */
    private var isMoving: Boolean by Delegates.observable(false) { _, old, new ->
        if (old != new) {
            if (new) {
                handler.removeCallbacks(resetRunnable)
            } else if (moving) {
                handler.postDelayed(resetRunnable, 300)
            }
            moving = isMoving
        }
    }

    fun startListening() {
        moving = false
        sensorManager.registerListener(this, accelerometer,
                SensorManager.SENSOR_DELAY_NORMAL)
    }

    fun stopListening() {
        sensorManager.unregisterListener(this, accelerometer)
        handler.removeCallbacks(resetRunnable)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val curData = SensorData(event)
        lastSensorData?.let {
            val distance = curData.distanceTo(it)
            // Example: (0, 0, 9.8) then (2, 0, 9.8) gives distance 2 > 1.8, so moving; the first
            // reading only seeds lastSensorData.
            isMoving = distance > 1.8
        }
        lastSensorData = curData
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    companion object
}
