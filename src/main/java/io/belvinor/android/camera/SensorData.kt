package io.belvinor.android.camera

import android.hardware.SensorEvent

/**
 * Sensor data collected by sensors
 *
 * @property x axis X value
 * @property y axis Y value
 * @property z axis Z value
 */
data class SensorData(
        private val x: Float,
        private val y: Float,
        private val z: Float) {

    /**
     * Constructs a [SensorData] object from a sensor event.
     *
     * @param event a sensorEvent returned from sensor system
     */
    constructor(event: SensorEvent) : this(event.values[0], event.values[1], event.values[2])

    /**
     * Returns the distance to [lastSensorData].
     */
    fun distanceTo(lastSensorData: SensorData): Float {
        // Straight-line distance between two readings; for example, (0,0,0) to (1,2,2) gives 3.
        val deltaX = x - lastSensorData.x
        val deltaY = y - lastSensorData.y
        val deltaZ = z - lastSensorData.z
        return kotlin.math.sqrt(
                deltaX.toDouble() * deltaX.toDouble() +
                        deltaY * deltaY + deltaZ * deltaZ).toFloat()
    }
}
