/*
 * Process-wide holder for named ApiClient instances, a Gson that is built lazily and can be
 * replaced, and a Handler on the main thread for delayed work. getClient creates a client the
 * first time a key is used and caches it, so each key always maps to one instance. The default
 * client is fetched under "default" when the object is initialised. Request creation and config
 * setup go through that default client, so initClientConfig must run before any request is created
 * or credentials are read.
 */
package app.network

import android.os.Handler
import android.os.Looper
import app.network.config.ApiClient
import app.network.config.ClientConfig
import net.jalvovia.request.GetRequest
import net.jalvovia.request.PostRequest
import com.google.gson.Gson

/**
 * 初始化请客户端
 */
object NetworkManager {

    private var gsonInstance: Gson? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Must be declared above defaultClient: that initializer calls getClient, which reads this
     * map, and a later declaration would leave it unset at that point.
     */
    private val clients: MutableMap<String, ApiClient> = mutableMapOf()

    @JvmStatic
    var defaultClient: ApiClient = getClient("default")
        private set

    @JvmStatic
    val credentials: Pair<String, String>
        get() = defaultClient.token to defaultClient.userId

    @JvmStatic
    fun resetDefaultClient() {
        defaultClient.reset()
    }

    @JvmStatic
    fun getCleanClient(): ApiClient = getClient("clean")

    @JvmStatic
    fun getClient(key: String): ApiClient {
        // A missing key stores a fresh client with no config yet, so callers must configure it
        // before use.
        return clients[key] ?: ApiClient().apply {
            clients[key] = this
        }
    }

    @JvmStatic
    var gson: Gson
        get() = gsonInstance ?: Gson().also { gsonInstance = it }
        set(value) {
            gsonInstance = value
        }

    @JvmStatic
    fun <T> createRequest(url: String, clazz: Class<T>): GetRequest<T> {
        return defaultClient.createRequest(url, clazz)
    }

    @JvmStatic
    fun <T> createFlowRequest(url: String, clazz: Class<T>): PostRequest<T> {
        return defaultClient.createFlowRequest(url, clazz)
    }

    @JvmStatic
    fun initClientConfig(clientConfig: ClientConfig) {
        // Only the first config takes effect, because ApiClient ignores any later one.
        defaultClient.setClientConfig(clientConfig)
    }

    private var enabled: Boolean = true

    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * 使用 handler 延时执行。
     * @param delay 延时
     * @param runnable 要执行的函数
     */
    @JvmStatic
    fun runDelayed(delay: Long = 0, runnable: () -> Unit) {
        // With the default delay of 0, the runnable is still queued and runs on a later pass of
        // the main looper.
        mainHandler.postDelayed(Runnable {
            runnable()
        }, delay)
    }
}
