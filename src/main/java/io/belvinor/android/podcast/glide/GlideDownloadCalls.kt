package io.belvinor.android.podcast.glide

import android.content.Context
import android.net.Uri
import io.reactivex.Single
import java.io.File

/** The file Glide downloads for uri, once (see downloadFileObs). */
fun downloadFileObservable(context: Context, uri: Uri): Single<File> = context.downloadFileObs(uri).firstOrError()
