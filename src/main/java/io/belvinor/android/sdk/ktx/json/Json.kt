package io.belvinor.android.sdk.ktx.json

import org.json.JSONObject

fun JSONObject.putPair(pair: Pair<String, Any?>): JSONObject = put(pair.first, pair.second)
