/*
 * Lets EventBusHelper file a subscriber under the context it returns.
 */
package io.belvinor.android.podcast.app.singleton.eventbus

import android.content.Context

interface ContextProvider {
    fun getContext(): Context
}
