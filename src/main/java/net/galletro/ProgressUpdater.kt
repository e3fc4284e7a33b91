package net.galletro

/**
 * 进度回调接口
 */
interface ProgressUpdater {

    /**
     * 在请求离开应用程序之前调用。
     *
     * @param tag        请求标识
     * @param bytesWritten      发送的字节数
     * @param contentLength     发送的总字节数
     */
    fun onUploadProgress(tag: Any, bytesWritten: Long, contentLength: Long)

    /**
     * body 可用的时候 调用。
     *
     * @param tag        请求标识
     * @param bytesRead         读取的字节数
     * @param contentLength     读取的总字节数
     */
    fun onDownloadProgress(tag: Any, bytesRead: Long, contentLength: Long)
}
