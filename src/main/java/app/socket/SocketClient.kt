package app.socket

import k.y
import java.util.concurrent.TimeUnit

/**
 * Built on the first getClient call and then shared by every socket. lazy initialization is
 * synchronized.
 */
private val lazyClient = lazy {
    y.a().N(15, TimeUnit.SECONDS).d()
}

fun getClient(): y = lazyClient.value
