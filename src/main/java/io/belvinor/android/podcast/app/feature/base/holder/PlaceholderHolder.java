/*
 * An empty class that adds no fields or methods to those of Object.
 */
package io.belvinor.android.podcast.app.feature.base.holder;

public class PlaceholderHolder {
}
