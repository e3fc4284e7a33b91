/*
 * Dialog outcome: Update, Ignore from the negative button, Cancel on dismissal.
 */
package io.belvinor.android.update.listener

enum class UserChoice {
  Update,
  Ignore,
  Cancel
}
