package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.HoriRecomPickers

// 横向推荐的节目单
@Keep
class HoriRecomPickersResponse : SingleResponse<HoriRecomPickers>()
