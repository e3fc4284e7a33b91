/*
 * Collects GET query parameters in insertion order and renders them as key=value pairs joined by
 * &. addParams overwrites existing keys and returns the builder for chaining.
 */
package net.jalrenix

/**
 * get 查询参数构造器。
 */
class QueryParams {
    val params: MutableMap<String, String> = LinkedHashMap()

    /**
     * 添加查询参数
     * @param map 查询参数
     * @return 查询参数构造器
     */
    fun addParams(map: Map<String, String>): QueryParams {
        this.params.putAll(map)
        return this
    }

    override fun toString(): String {
        return buildString {
            for ((key, value) in params) {
                if (isNotEmpty()) {
                    append("&")
                }
                append("$key=$value")
            }
        }
    }
}
