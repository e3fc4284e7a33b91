/*
 * Keeps the signed-in user in a CurrentUserStore and passes its changes to several listener
 * groups. setUserInfo reaches the refresh listeners, clearUser reaches the logout listeners,
 * logout runs the clear hooks, and store updates reach the login listeners, which markReady also
 * calls with the stored user. The init block connects UserDataManager to three of these groups.
 */
package io.belvinor.android.podcast.app.session

import io.belvinor.android.podcast.app.login.contract.CurrentUserHolder
import io.belvinor.android.podcast.app.login.impl.CurrentUserStore
import io.belvinor.android.podcast.remote.model.User
import network.service.api.AccountService
import network.service.api.Cancellable

class UserSessionManager : AccountService {

    /**
     * The store reports its updates through onUserUpdated.
     */
    private val userProvider: CurrentUserHolder = CurrentUserStore(::onUserUpdated)
    private val refreshListeners = mutableListOf<((Any) -> Unit)>()
    /**
     * Each hook receives the onComplete given to logout; without one, a hook's work runs at once.
     */
    private val pendingBootstrapHooks = mutableListOf<(((() -> Unit) -> Unit) -> Unit)>()
    private val userRefreshListeners: MutableList<(User) -> Unit> = mutableListOf()
    private val logoutListeners = mutableSetOf<(Any) -> Unit>()
    private val pendingBootstrapListeners = mutableSetOf<(Any) -> Unit>()

    private var bootstrapCompleted = false

    /**
     * Runs after the listener collections above are created, since Kotlin initializes properties
     * and init blocks in declaration order.
     */
    init {
        addUserListener { UserDataManager.prepareApp() }
        observeUser { UserDataManager.clearUserData(it) }
        observeUserInfo { UserDataManager.startClear(it) }
    }

    override fun login(user: Any) {
        val model = user as? User ?: return
        userProvider.setUser(model)
    }

    override fun logout(onComplete: ((() -> Unit) -> Unit)?) {
        userProvider.clear()

        // Without an onComplete, each hook's work runs directly; for UserDataManager.startClear,
        // clearData then runs as soon as the push token is unregistered.
        val complete: (() -> Unit) -> Unit = onComplete ?: { it() }
        pendingBootstrapHooks.forEach { hook -> hook.invoke(complete) }
    }

    override fun setUserInfo(user: Any) {
        val model = user as? User ?: return
        userProvider.setUser(model)
        refreshListeners.forEach { it.invoke(model) }
    }

    override fun clearUser() {
        // Nothing is sent when no user is stored.
        val existing = userProvider.get() ?: return
        logoutListeners.forEach { it.invoke(existing) }
    }

    override fun getToken(): String? {
        val current = getCurrentUser()
        return current?.uid
    }

    override fun isLogin(): Boolean {
        return userProvider.isLoggedIn()
    }

    override fun isSelf(uid: String?): Boolean {
        // A null uid is never self, even when no user is stored.
        return uid != null && getCurrentUser()?.uid == uid
    }

    override val user: Any? get() {
        return userProvider.get()
    }

    override fun refreshWithCallback(atOnce: Boolean, listener: (Any) -> Unit, callback: (() -> Unit)?) {
        userProvider.refreshUser(atOnce, listener, callback)
    }

    override fun addRefreshListener(userListener: (Any) -> Unit) {
        refreshListeners.add(userListener)
    }

    override fun observeUserInfo(listener: (((() -> Unit) -> Unit) -> Unit)) {
        pendingBootstrapHooks.add(listener)
    }

    override fun observeLogout(listener: ((Any) -> Unit)): Cancellable {
        logoutListeners += listener
        return object : Cancellable {
            override fun cancel() {
                logoutListeners.remove(listener)
            }
        }
    }

    override fun addLoginListener(listener: ((Any) -> Unit)) {
        // Before markReady, listeners are queued; afterwards they get the current user at once.
        // Either way they also get each later update of the stored user.
        if (bootstrapCompleted) {
            userProvider.get()?.let { listener.invoke(it) }
        } else {
            pendingBootstrapListeners.add(listener)
        }
        // Queued listeners are also added here, so an update before markReady reaches them, and
        // markReady calls them again.
        userRefreshListeners.add(listener)
    }

    override fun hasPermission(permission: String?): Boolean {
        val current = userProvider.get()
        return current?.uid == permission
    }

    fun markReady() {
        // The copy keeps iteration stable if a listener registers another login listener, which
        // still joins the pending set at this point.
        userProvider.get()?.let { user ->
            pendingBootstrapListeners.toList().forEach { it.invoke(user) }
        }
        // Set even when no user is stored; queued listeners then get no immediate call and wait
        // for the next update. The pending set is not emptied, so a second markReady calls them
        // again.
        bootstrapCompleted = true
    }

    // Called with null once the stored user is cleared; listeners hear only of a user.
    private fun onUserUpdated(user: User?) {
        user?.let { notifyUserListeners(it) }
    }

    private fun notifyUserListeners(user: User) {
        userRefreshListeners.forEach { it.invoke(user) }
    }

}
