/*
 * Hands every message this Handler receives straight to the presenter; built with no Looper
 * argument, it runs on the Looper of the thread that creates it.
 */
package io.belvinor.android.podcast.player.remote.service.view

import android.os.Handler
import android.os.Message
import io.belvinor.android.podcast.player.messaging.callback.MessageHandler as IMessageHandler

/**
 * 把收到的消息交给 presenter 处理
 */
class MessageHandler constructor(private val presenter: IMessageHandler) : Handler() {

    override fun handleMessage(msg: Message) {
        presenter.handleMessage(msg)
    }
}
