/*
 * Declares an empty class with no fields or methods.
 */
package io.belvinor.android.podcast.app.episodelist.item;

public class PlaceholderView {
}
