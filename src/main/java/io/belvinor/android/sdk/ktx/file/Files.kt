package io.belvinor.android.sdk.ktx.file

import java.io.File

fun File.childFile(name: String): File = File(this, name)

/** This file with [path] appended to its path. */
fun File.appendPath(path: String): File = File(this.path + path)

/** Creates this directory and its parents when missing, and returns it. */
fun File.ensureDir(): File = apply { if (!exists()) mkdirs() }

fun File.createDirs(): Boolean = mkdirs()
