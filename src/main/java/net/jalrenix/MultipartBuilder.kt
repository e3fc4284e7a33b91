/*
 * Collects form fields and files for a multipart POST in insertion order. Each adder returns the
 * builder for chaining, and a repeated key replaces the earlier value. MediaTypes supplies shared
 * JSON and binary media types.
 */
package net.jalrenix

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import java.io.File

/**
 * post formData 数据构造器。
 */
class MultipartBuilder {

    /**
     * Files are kept apart from fields so that toString can list them after the fields.
     */
    val files: MutableMap<String, File> = LinkedHashMap()
    val fields: MutableMap<String, Any?> = LinkedHashMap()

    fun addFile(key: String, file: File): MultipartBuilder {
        this.files[key] = file
        return this
    }

    fun addField(key: String, value: Any?): MultipartBuilder {
        this.fields[key] = value
        return this
    }

    fun addFields(map: Map<String, Any?>): MultipartBuilder {
        this.fields.putAll(map)
        return this
    }

    /**
     * Renders fields, then files, as key=value pairs joined by &, with each file shown by name
     * only. For example, a=1 and file f=x.png give a=1&f=x.png, and a null field prints as null.
     */
    override fun toString(): String {
        return buildString {
            for ((key, value) in fields) {
                if (isNotEmpty()) {
                    append("&")
                }
                append("$key=$value")
            }
            for ((key, value) in files) {
                if (isNotEmpty()) {
                    append("&")
                }
                append("$key=${value.name}")
            }
        }
    }

    /**
     * 常见的媒体类型。
     */
    companion object MediaTypes {
        private val textType = "text/plain;charset=utf-8".toMediaType()
        private val jsonType = "application/json;charset=utf-8".toMediaType()
        private val binaryType = "application/octet-stream".toMediaType()

        /**
         * 获取 Json 数据的媒体类型。
         */
        fun getJsonType(): MediaType {
            return jsonType
        }

        /**
         * 二进制数据媒体类型。
         */
        fun getBinaryType(): MediaType {
            return binaryType
        }
    }
}
