/*
 * Keeps the current user in PersistenceHolder under the key "user". Each set or clear is reported
 * to the notifyUpdate callback, with null on clear. isLoggedIn only checks that the key is
 * present. refreshUser returns the stored user unless force is true or no user is stored. In those
 * cases it fetches through UserFetcher and stores the result before the listener runs.
 */
package io.belvinor.android.podcast.app.login.impl

import android.annotation.SuppressLint
import io.belvinor.android.podcast.app.login.contract.CurrentUserHolder
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import io.reactivex.Single

class CurrentUserStore(private val notifyUpdate: (User?) -> Unit) :
    io.belvinor.android.podcast.app.login.contract.CurrentUserHolder {

    private val fetcher: UserFetcher =
        UserFetcher()

    /**
     * Storing through setUser also fires notifyUpdate, which happens before the caller's listener
     * runs.
     */
    private fun onUserFetched(user: User) {
        setUser(user)
    }

    private fun invokeListener(listener: (User) -> Unit, user: User) {
        listener(user)
    }

    /**
     * The throwable is dropped, so onError receives no details; a null callback is skipped.
     */
    private fun invokeErrorCallback(callback: (() -> Unit)?, e: Throwable) {
        callback?.invoke()
    }

    override fun isLoggedIn(): Boolean {
        return PersistenceHolder.persistence.contains("user")
    }

    override fun setUser(user: User) {
        PersistenceHolder.persistence.put("user", user)
        notifyUpdate(user)
    }

    @SuppressLint("CheckResult")
    override fun refreshUser(
        force: Boolean,
        listener: (User) -> Unit,
        onError: (() -> Unit)?
    ) {
        val currentUser = get()
        // For example, force false with a stored user emits that user through Single.just, with no
        // request and no notifyUpdate call.
        val single = if (force || currentUser == null) {
            fetcher.fetchUser().doOnSuccess(this@CurrentUserStore::onUserFetched)
        } else {
            Single.just(currentUser)
        }

        single
            .doOnSuccess { this@CurrentUserStore.invokeListener(listener, it) }
            .doOnError { this@CurrentUserStore.invokeErrorCallback(onError, it) }
            .subscribe()
    }

    override fun clear() {
        PersistenceHolder.persistence.remove("user")
        notifyUpdate(null)
    }

    override fun get(): User? {
        return PersistenceHolder.persistence.get("user", User::class.java)
    }
}
