/*
 * Conversion failure for channel counts, carrying only a message.
 */
package io.belvinor.recorder.convert

class UnsupportedChannelCountException(message: String) : ConversionException(message)
