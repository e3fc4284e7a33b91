/*
 * Base class for vendor clients, holding a Context and joining PushService with RegIdProvider.
 */
package io.belvinor.android.push.core

import android.content.Context

abstract class PushClient2(protected val context: Context) : PushService, RegIdProvider
