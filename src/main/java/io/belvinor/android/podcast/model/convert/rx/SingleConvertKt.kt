package io.belvinor.android.podcast.model.convert.rx

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// 在 Schedulers 提供的调度器上执行转换，结果切回主线程
internal fun <T, R : Any> Single<T>.singleConvert(converter: (T) -> R): Single<R> =
    flatMap { t ->
        Single.create<R> { emitter ->
            emitter.onSuccess(converter(t))
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
    }
