package app.uri.callback

import app.uri.model.UriRequest

abstract class UriHandler {

    /**
     * 处理任务入口
     */
    fun handle(uriRequest: UriRequest, helper: ResultCallback) {
        // matches defaults to true, so handleRequest runs unless a subclass overrides it. Otherwise
        // the callback gets onNotHandled and handleRequest is skipped.
        if (matches(uriRequest))
            handleRequest(uriRequest, helper)
        else
            helper.onNotHandled()
    }

    /**
     * 判断当前处理器是否能处理该请求
     */
    open fun matches(uriRequest: UriRequest): Boolean {
        return true
    }

    /**
     * UriHandler的实现类（必须实现）
     */
    protected abstract fun handleRequest(uriRequest: UriRequest, helper: ResultCallback)
}
