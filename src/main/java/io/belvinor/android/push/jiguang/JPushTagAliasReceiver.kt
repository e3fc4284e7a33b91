/*
 * Extends JPushMessageReceiver with empty handlers, so the results of alias, tag, tag-check and
 * mobile-number operations arrive and are dropped without any action.
 */
package io.belvinor.android.push.jiguang

import android.content.Context
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.service.JPushMessageReceiver

class JPushTagAliasReceiver : JPushMessageReceiver() {

    override fun onAliasOperatorResult(context: Context, msg: JPushMessage) {}

    override fun onCheckTagOperatorResult(context: Context, msg: JPushMessage) {}

    override fun onMobileNumberOperatorResult(context: Context, msg: JPushMessage) {}

    override fun onTagOperatorResult(context: Context, msg: JPushMessage) {}
}
