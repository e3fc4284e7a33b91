package app.uri.callback

import app.uri.model.UriResponse

/**
 * 定义跳转结束流程点
 */
interface ResultCallback {

    /**
     * 跳转请求未被响应
     */
    fun onNotHandled()

    /**
     * 跳转请求已被处理
     */
    fun onHandled(response: UriResponse)
}
