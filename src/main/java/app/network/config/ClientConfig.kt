/*
 * Bundles the HTTP client settings: global headers and multipart params, an endpoint, a built
 * OkHttpClient, an optional token cache and cookie helper, a response handler, and a callback that
 * takes the headers and params. Instances come only from the nested Builder. Builder methods
 * either store values or run changes right away on one shared OkHttpClient.Builder. build() then
 * applies timeouts and a dispatcher and creates the client. create() returns a config with every
 * default.
 */
package app.network.config

import android.content.Context
import net.zalrorix.PreResolveDns
import net.jalrenix.MultipartBuilder
import net.jalrenix.QueryParams
import net.galletro.ProgressInterceptor
import net.galletro.ProgressNotifier
import fenrivio.result.Result
import fenrivio.token.TokenAuthenticator
import fenrivio.token.TokenCache
import fenrivio.token.TokenHelper
import fenrivio.token.TokenInterceptor
import fenrivio.token.TokenProvider
import io.belvinor.android.network.cookie.CookieHelper
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The private constructor leaves only Builder and create() able to make instances, and every
 * lateinit field is set in build().
 */
class ClientConfig private constructor() {
    lateinit var globalParams: MultipartBuilder
        private set
    lateinit var globalHeaders: QueryParams
        private set
    private var credentials: Pair<String, String>? = null

    lateinit var endpoint: String
        private set
    lateinit var okClient: OkHttpClient
        private set

    var session: TokenCache? = null
        private set
    var cookieStore: CookieHelper? = null
        private set
    var globalResponseHandler: ((Result<*>) -> Unit)? = null
        private set

    var dynamicGlobals: (
        (QueryParams, MultipartBuilder) -> Unit
    )? = null
        private set

    private var logEnabled = false

    class Builder {
        private val globalParams = MultipartBuilder()
        private val globalHeaders = QueryParams()
        /**
         * The timeout is in milliseconds and is used for connect, read and write alike, so the
         * default is 10 seconds each.
         */
        private var timeout: Long = 10000
        /**
         * configureOkHttp, hostHeaders and withAuth all change this one builder at the moment they
         * are called, not at build().
         */
        private var clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
        private var endpointUrl: String? = null

        private var session: TokenCache? = null
        private var credentials: Pair<String, String>? = null
        private var cookieStore: CookieHelper? = null
        private var errorHandler: ((Result<*>) -> Unit)? = null
        private var dynamicGlobalsFunc: ((QueryParams, MultipartBuilder) -> Unit)? = null
        private var logEnabled = false

        fun dynamicGlobals(dynamicGlobalHeadersAndParamsFunc: (QueryParams, MultipartBuilder) -> Unit): Builder {
            dynamicGlobalsFunc = dynamicGlobalHeadersAndParamsFunc
            return this
        }

        fun build(): ClientConfig {
            return ClientConfig().also {
                // The builder's header and param objects are assigned by reference, so the config
                // shares those instances with the builder.
                it.globalHeaders = this.globalHeaders
                it.globalParams = this.globalParams
                it.credentials = this.credentials
                // With no endpoint set, the endpoint is the empty string.
                it.endpoint = this.endpointUrl ?: ""
                // This runs after every configureOkHttp lambda, so these timeouts and this
                // dispatcher replace any set there.
                clientBuilder.apply {
                    connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    readTimeout(timeout, TimeUnit.MILLISECONDS)
                    writeTimeout(timeout, TimeUnit.MILLISECONDS)
                    if (logEnabled) {
                        addNetworkInterceptor(ProgressInterceptor(ProgressNotifier))
                    }

                    val dispatcher = Dispatcher()
                    // Allows at most 64 requests running at once in total and 32 per host.
                    dispatcher.maxRequestsPerHost = 32
                    dispatcher.maxRequests = 64
                    this.dispatcher(dispatcher)

                }
                // Calling build() again reuses the same changed builder, so each config gets its
                // own client but with the same interceptors.
                it.okClient = clientBuilder.build()
                it.session = session
                it.cookieStore = cookieStore
                it.globalResponseHandler = errorHandler
                it.dynamicGlobals = dynamicGlobalsFunc
                it.logEnabled = logEnabled
            }
        }

        fun endpoint(url: String): Builder {
            this.endpointUrl = url
            return this
        }

        /**
         * adds global headers
         */
        fun headers(map: Map<String, String>): Builder {
            globalHeaders.addParams(map)
            return this
        }

        /**
         * configure the underlying {@link OkHttpClient}.
         *
         * e.g., to add a logging interceptor to it.
         *
         * @param builderFun function
         * @return builder
         */
        fun configureOkHttp(
            builderFun: (OkHttpClient.Builder) -> OkHttpClient.Builder
        ): Builder {
            // The lambda's return value is ignored, so it must change the builder it is given;
            // returning another builder has no effect.
            builderFun(clientBuilder)
            return this
        }

        /**
         * sets a dns on the okhttp client that handles the given hosts
         * @param context context
         * @param hosts hosts
         * @return builder
         */
        fun hostHeaders(context: Context, hosts: Set<String>): Builder {
            return configureOkHttp {
                // The application context is passed so the resolver does not hold an Activity.
                it.dns(PreResolveDns(context.applicationContext, hosts))
            }
        }

        /**
         * enable auth
         *
         * @param context the context
         * @param clientKey client
         * @param ifToken token provider
         * @return builder
         */
        fun withAuth(
            context: Context,
            clientKey: String = "default",
            ifToken: TokenProvider,
            onAuthFailed: (() -> Unit)? = null
        ): Builder {
            // The lambda runs right away, so session is set as soon as withAuth is called. Inside
            // it, this is the Builder and it is the OkHttp builder.
            return configureOkHttp {
                // A single cache instance is shared by the session field, the helper and the
                // interceptor, so they all see the same stored token.
                val tokenCache = TokenCache(context, clientKey, ifToken)
                this.session = tokenCache
                val tokenHelper = TokenHelper(
                    clientKey = clientKey,
                    token = ifToken,
                    tokenCache = tokenCache
                )
                // OkHttp consults the authenticator after a 401 response. Calling withAuth again
                // replaces this authenticator, while addInterceptor below adds a second
                // interceptor.
                it.authenticator(
                    TokenAuthenticator(
                        ifToken,
                        onAuthFailed,
                        tokenHelper
                    )
                )
                it.addInterceptor(
                    TokenInterceptor(
                        tokenHelper,
                        tokenCache
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Uses every Builder default: no auth, no endpoint and 10 second timeouts.
         */
        fun create(): ClientConfig {
            return Builder().build()
        }
    }
}
