package support

import android.app.Application
import android.os.Looper
import app.network.NetworkManager
import io.belvinor.android.podcast.app.start.AppHost
import io.belvinor.android.podcast.remote.gson.RemoteGsonConfig
import io.belvinor.android.podcast.remote.http.ApiClient
import io.reactivex.Single
import org.robolectric.Shadows.shadowOf

/**
 * The app's network start for tests that run on a plain Application: the replacement server, the
 * app's Gson (RemoteGsonConfig) and ApiClient.construct, the core of what AppInitializer and
 * NetworkInitializer.init do at the app's start.
 * NetworkManager keeps the first config it is given for the whole JVM, so this runs once.
 * When PodcastApp's start path is in the build, tests can drop their plain Application and this call.
 */
object AppNetwork {
    private var constructed = false

    fun start(app: Application) {
        AppHost.startServer()
        if (constructed) return
        RemoteGsonConfig.install(451)
        ApiClient.construct(app, beta = false, test = false) {}
        constructed = true
    }

    /** Signs a phone number in through the server's SMS login; the client keeps the tokens. */
    fun signInBySms(phone: String) {
        val client = NetworkManager.defaultClient
        client.createFlowRequest("/auth/sendCode", String::class.java)
            .addParam("areaCode", "+86").addParam("mobilePhoneNumber", phone).execute()
        val login = client.createFlowRequest("/auth/loginOrSignUpWithSMS", String::class.java)
            .addParam("areaCode", "+86").addParam("mobilePhoneNumber", phone)
            .addParam("verifyCode", AppHost.server.smsCode("+86", phone)).execute()
        check(login.isSuccess()) { "sign-in failed: ${login.throwable}" }
    }

    /** The app delivers results on the main looper: run it until [single] ends. */
    fun <T> await(single: Single<T>): Result<T> {
        val observer = single.test()
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (observer.valueCount() > 0) return Result.success(observer.values()[0])
            if (observer.errorCount() > 0) return Result.failure(observer.errors()[0])
            Thread.sleep(10)
        }
        error("no result within 5 s")
    }
}
