/*
 * Runs actions in order, immediately when nothing is queued and executeChecker allows it.
 * Otherwise the action is queued and retried by posting a runner to a Handler on the constructing
 * thread's Looper until the queue is empty.
 */
package io.belvinor.android.podcast.utils.view.paging

import android.os.Handler

/**
 * Handle actions to post when [executeChecker] return true
 *
 * @param executeChecker 判断是否可以运行
 */
class DeferredActionQueue(private val executeChecker: () -> Boolean) {

    private val actions = mutableListOf<() -> Unit>()
    private val handler = Handler()
    /**
     * Each pass runs at most one action, then posts itself again while actions remain, so a
     * checker that stays false keeps reposting.
     */
    private val runner: Runnable = object : Runnable {
        override fun run() {
            if (executeChecker()) {
                runNext()
            }
            if (actions.isNotEmpty()) {
                handler.post(this)
            }
        }
    }

    /**
     * 添加runnable到队列
     */
    private fun enqueue(action: () -> Unit) {
        actions.add(action)
        handler.removeCallbacks(runner)
        runner.run()
    }

    /**
     * 执行下一个runnable
     */
    private fun runNext() {
        actions.firstOrNull()
            ?.let { first ->
                if (actions.remove(first)) {
                    first()
                }
            }
    }

    /**
     * 执行或者将runnable添加到队列
     */
    fun execute(action: () -> Unit) {
        if (actions.isEmpty() && executeChecker()) {
            action()
        } else {
            enqueue(action)
        }
    }
}
