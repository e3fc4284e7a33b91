/*
 * Pages a list through listFunc while keeping the keys for the pages before and after the loaded
 * range. load picks the key for its LoadType, and applyResponse saves the response's keys so that
 * the next load reads them.
 */
package io.belvinor.android.podcast.utils.view.paging

import io.belvinor.android.podcast.utils.view.decoration.list.model.LoadType
import io.reactivex.Single

/**
 * [DataRequest] 是用来管理 Paging 相关参数的
 *
 * @param listFunc 获取对应分页的Response
 * @param modifySupervisor 是否正在修改中
 * @param validator check data is valid
 */
class DataRequest<T>(
    private val listFunc: (LoadType, Any?) -> Single<RequestResponse<T>>,
    val modifySupervisor: () -> Boolean,
    val validator: ((List<T>) -> Boolean)?
) {
    private var prevKey: Any? = null
    private var nextKey: Any? = null

    /**
     * A null key means there is no further page in that direction, so both are false after
     * construction until a response supplies a key.
     */
    val prependable: Boolean get() = prevKey != null
    val appendable: Boolean get() = nextKey != null

    /**
     * 根据 [LoadType] 读取数据
     */
    fun load(type: LoadType): Single<List<T>> {
        // Both keys are cleared before the request is made, so a refresh that fails leaves both
        // directions unavailable.
        if (type == LoadType.REFRESH) {
            nextKey = null
            prevKey = null
        }
        val key = when (type) {
            LoadType.REFRESH -> null
            LoadType.LOAD_BEFORE -> prevKey
            LoadType.LOAD_MORE -> nextKey
        }

        return listFunc(type, key)
            .map { applyResponse(type, this, it) }
    }

    private fun applyResponse(
        type: LoadType,
        request: DataRequest<T>,
        response: RequestResponse<T>
    ): List<T> {
        if (type == LoadType.REFRESH || type == LoadType.LOAD_BEFORE) {
            // 保存prepend
            request.prevKey = response.loadBeforeKey
        }

        if (type == LoadType.REFRESH || type == LoadType.LOAD_MORE) {
            // 保存append
            request.nextKey = response.loadMoreKey
        }

        return response.list
    }
}
