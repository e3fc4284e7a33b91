/*
 * Binds SingleResponse to a PayInfoWrapper whose type argument is WechatPayInfo, fixing the nested
 * generic for parsing; @Keep applies.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep

import io.belvinor.android.pay.wechat.WechatPayInfo
import io.belvinor.android.podcast.remote.model.pay.PayInfoWrapper

@Keep
class WechatPrepayResponse : SingleResponse<PayInfoWrapper<WechatPayInfo>>()
