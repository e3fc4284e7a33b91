package app.uri.callback

import app.uri.model.UriResponse

/**
 * 定义跳转结束流程点
 */
interface ResponseListener {

    /**
     * 请求成功
     */
    fun onSuccess(response: UriResponse)

    /**
     * 请求失败
     */
    fun onFailure(response: UriResponse)
}
