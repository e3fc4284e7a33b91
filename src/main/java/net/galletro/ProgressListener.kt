package net.galletro

/**
 * 进度通知监听器
 */
interface ProgressListener {

    /**
     * 下载进度更新回调
     *
     * @param tag        请求标识
     * @param percent    下载进度百分比（0-100）
     */
    fun onDownload(tag: Any, percent: Int)

    /**
     * 上传进度更新回调
     *
     * @param tag        请求标识
     * @param percent    上传进度百分比（0-100）
     */
    fun onUpload(tag: Any, percent: Int)

    /**
     * 用于判断请求是否取消
     */
    fun isCancelled(): Boolean
}
