/*
 * Declares an empty class with no fields or methods.
 */
package io.belvinor.android.podcast.player.contract;

public class PlayerContract {
}
