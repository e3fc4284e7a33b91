/*
 * Marker interface that the client-binding calls return so they can be chained.
 */
package io.belvinor.android.webview.config

interface WebViewBinder
