/*
 * One permission's request outcome: name, description, grant and never-ask state.
 */
package io.belvinor.android.permission

data class Permission(
  val name: String,
  val description: String,
  val granted: Boolean,
  val neverAsk: Boolean
) {

}
