/*
 * Declares the download operations the app uses: tracking tasks and per-URL progress, starting,
 * committing and removing tasks, pause and Wi-Fi settings, and cache size queries.
 */
package network.service.api

interface DownloaderService{

    /**
     * The empty companion object gives callers a DownloaderService.Companion on which to declare
     * extension functions or properties.
     */
    companion object

    fun getDuration(path: String): Long?

    /**
     * 跟踪任务列表
     */
    fun observeTaskList(changed:(List<String>) -> Unit)

    /**
     * 获得指定url的进度
     */
    fun getProgress(url: String): Float

    /**
     * 开启下载
     */
    fun startDownload(path:String,triple: Int)


    fun filterUrls(paths: List<String>) :  MutableList<Any>

    fun getFilePath(path: String):String?


    /**
     * 移除
     */
    fun remove(path: String)

    fun addListener(listener:(Any) -> Unit)


    fun setPaused(pause:Boolean)

    fun setWifiOnly(notifyWhenWifi:Boolean)

    fun observeUrl(url: String, block: (Float) -> Unit) : () -> Unit


    /**
     * 提交任务
     */
    fun commitTask(originUrl:String, targetPath:String, maxConcurrency: Int, notifyIfWifi:Boolean, paused:Boolean)

    fun observeProgress(changed: (Long) -> Unit): () -> Unit

    fun getCacheSize(): Long

    fun getTaskUrls(): List<String>

    fun getDownloadedBytes(): Long

    fun clear()
}
