/*
 * Binds one ClientConfig and builds GET and POST requests on it, exposing its token values, global
 * headers and OkHttp client. The config is set once. Every other member reads the lateinit field,
 * so calling them before setClientConfig throws UninitializedPropertyAccessException.
 */
package app.network.config

import net.jalvovia.request.GetRequest
import net.jalvovia.request.PostRequest
import okhttp3.OkHttpClient
import kotlin.reflect.KClass

/**
 * 自带token
 * 自定义token
 * 可以是用多client
 */
class ApiClient {

    private lateinit var clientConfig: ClientConfig

    fun reset() {
        clientConfig.session?.clear()
        if (clientConfig.cookieStore != null) throw NullPointerException()

    }

    /**
     * The default argument builds a config with 10 second timeouts and no auth. The field is only
     * assigned if it is still unset, so later calls do nothing.
     */
    fun setClientConfig(clientConfig: ClientConfig = ClientConfig.create()) {
        if (!this::clientConfig.isInitialized) {
            this.clientConfig = clientConfig
        }
    }

    val token: String
        get() {
            // Falls back to an empty string when no token cache was configured, and userId below
            // does the same.
            return clientConfig.session?.getAccessHeader() ?: ""
        }

    val userId: String
        get() {
            return clientConfig.session?.getAccessToken() ?: ""
        }

    val headers: Map<String, String>
        get() {
            return clientConfig.globalHeaders.params
        }

    val okClient: OkHttpClient
        get() {
            return this.clientConfig.okClient
        }

    fun createBytesRequest(url: String): GetRequest<ByteArray> {
        // ByteArray::class is a KClass, so this goes through the KClass overload, which converts
        // it to the Java class.
        return createRequest(url, ByteArray::class)
    }

    fun <T> createRequest(url: String, clazz: Class<T>): GetRequest<T> {
        return GetRequest(this.clientConfig, url, clazz)
    }

    fun <T : Any> createRequest(url: String, clazz: KClass<T>): GetRequest<T> {
        return createRequest(url, clazz.java)
    }

    fun <T> createFlowRequest(url: String, clazz: Class<T>): PostRequest<T> {
        return PostRequest(this.clientConfig, url, clazz)
    }
}
