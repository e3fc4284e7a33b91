/*
 * Holds the load status and changed flag that StatusItem reads; statusInfo must be set before it
 * is read.
 */
package io.belvinor.android.podcast.utils.view.decoration.list.impl

import io.belvinor.android.podcast.utils.view.decoration.LoadStatus

class StatusHolder {

    var changed: Boolean = false

    lateinit var statusInfo: LoadStatus
}
