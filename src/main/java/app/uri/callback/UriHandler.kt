package app.uri.callback

import app.uri.model.UriRequest

abstract class UriHandler {

    /**
     * 处理任务入口
     */
    fun handle(uriRequest: UriRequest, helper: ResultCallback) {
        // canHandle defaults to true, so process runs unless a subclass overrides it. Otherwise
        // the callback gets onNotHandled and process is skipped.
        if (canHandle(uriRequest))
            process(uriRequest, helper)
        else
            helper.onNotHandled()
    }

    /**
     * 判断当前处理器是否能处理该请求
     */
    open fun canHandle(uriRequest: UriRequest): Boolean {
        return true
    }

    /**
     * UriHandler的实现类（必须实现）
     */
    protected abstract fun process(uriRequest: UriRequest, helper: ResultCallback)
}
