/*
 * Collects the arguments for DataRequest through setters that may be called in any order or
 * repeatedly, where the last value wins.
 */
package io.belvinor.android.podcast.utils.view.paging

import io.belvinor.android.podcast.utils.view.decoration.list.model.LoadType
import io.reactivex.Single

class DataRequestBuilder<T> {

    private var listFunc: ((LoadType, Any?) -> Single<RequestResponse<T>>)? = null
    private var supervisor: (() -> Boolean)? = null
    private var validator: ((List<T>) -> Boolean)? = null

    /**
     * listFunc and supervisor are required, and build throws IllegalArgumentException if either is
     * null; validator may stay null.
     */
    fun build(): DataRequest<T> {
        return DataRequest(
            listFunc ?: throw IllegalArgumentException("Please specific listFunc for fetching data"),
            supervisor ?: throw IllegalArgumentException("Please specific supervisor for check modifying"),
            validator
        )
    }

    fun setValidator(validator: ((List<T>) -> Boolean)?) {
        this.validator = validator
    }

    fun setListFunc(listFunc: ((LoadType, Any?) -> Single<RequestResponse<T>>)?) {
        this.listFunc = listFunc
    }

    fun setSupervisor(supervisor: (() -> Boolean)?) {
        this.supervisor = supervisor
    }
}
