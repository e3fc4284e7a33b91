/*
 * Collects bytes fed in pieces of any size and hands out copies of each complete fixed-size chunk,
 * keeping leftovers across calls until reset.
 */
package io.belvinor.recorder

import java.nio.ByteBuffer

class ByteChunkBuffer(size: Int) {
    private val buffer = ByteBuffer.allocate(size)

    fun feedBytes(bytes: ByteArray, length: Int, onBufEnough: (ByteArray) -> Unit) {
        var bytesPos = 0
        while (bytesPos < length) {
            val toPut = minOf(buffer.remaining(), length - bytesPos)
            buffer.put(bytes, bytesPos, toPut)
            bytesPos += toPut
            if (buffer.remaining() == 0) {
                // Copying before clear lets the callback keep the array while the buffer is
                // reused.
                buffer.rewind()
                val enough = ByteArray(buffer.remaining())
                buffer.get(enough)
                buffer.clear()
                onBufEnough(enough)
            }
        }
    }

    fun reset() {
        buffer.clear()
    }
}
