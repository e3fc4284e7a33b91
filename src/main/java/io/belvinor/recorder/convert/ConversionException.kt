/*
 * Base exception for audio conversion failures, open for subtypes.
 */
package io.belvinor.recorder.convert

open class ConversionException(message: String) : Exception(message)
