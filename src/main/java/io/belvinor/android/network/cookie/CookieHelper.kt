/*
 * Declares an empty class with no members, state or behavior.
 */
package io.belvinor.android.network.cookie

class CookieHelper
