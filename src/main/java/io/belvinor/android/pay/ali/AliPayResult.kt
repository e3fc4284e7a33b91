/*
 * Picks resultStatus, result and memo out of the Alipay result map and exposes only resultStatus,
 * through destructuring. A null map leaves all three null.
 */
package io.belvinor.android.pay.ali

class AliPayResult(map: Map<String, String>?) {

    private var resultStatus: String? = null

    private var result: String? = null

    private var memo: String? = null

    init {
        if (map != null) {
            for (key in map.keys) {
                when (key) {
                    "resultStatus" -> resultStatus = map[key]
                    "result" -> result = map[key]
                    "memo" -> memo = map[key]
                }
            }
        }
    }

    operator fun component1(): String? = resultStatus

}
