/*
 * Marker interface, typed by the settings class, that configure returns.
 */
package io.belvinor.android.webview.config

import android.webkit.WebSettings

interface SettingsConfigurer<T : WebSettings>
