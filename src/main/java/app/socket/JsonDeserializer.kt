/*
 * Contract for turning raw socket event arguments into one typed object.
 */
package app.socket

import kotlin.reflect.KClass

/**
 * 请尽量实现线程安全
 */
interface JsonDeserializer {

    fun <T : Any> deserialize(os: Array<out Any?>?, type: KClass<T>): T
}
