/*
 * Reuses all of the base provider's behaviour; only its distinct class changes registry lookups.
 */
package io.belvinor.android.podcast.app.widget.player.view

class MiuiPlayerWidgetProvider : BasePlayerWidgetProvider()
