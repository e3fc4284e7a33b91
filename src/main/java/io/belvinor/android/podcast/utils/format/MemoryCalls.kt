package io.belvinor.android.podcast.utils.format

/** The receiver form of bytesToMegabytes: 1572864 bytes gives 1.5. */
fun Long.bytes2M() = bytesToMegabytes(this)
