package network.service.api

interface AccountService {

    fun setUserInfo(serializable: Any)

    val user:Any?

    fun login(serializable: Any)

    fun logout(permit:((() -> Unit) -> Unit)? = null)

    fun addLoginListener(action:(Any) -> Unit)

     fun addRefreshListener(action:(Any) -> Unit)

    fun refreshWithCallback(atOnce:Boolean = true,listener:(Any) -> Unit,callback:(() -> Unit)? = null)

    /**
     * refreshDoneListener is passed as both listener and callback, so it runs twice if both are
     * invoked.
     */
    fun refresh(refreshing:Boolean = true,refreshDoneListener:() -> Unit){
        refreshWithCallback(refreshing, {
            refreshDoneListener.invoke()
        },refreshDoneListener)
    }

    fun clearUser()

    fun observeUserInfo(block:(((() -> Unit) -> Unit) -> Unit))

    fun observeLogout(action:(Any) -> Unit) : Cancellable

    /**
     * onLogin hears each user update (with withInitState also the current user, as
     * addLoginListener gives it), onLogout each logout.
     */
    fun observeUserState(withInitState: Boolean = true, onLogin: (Any) -> Unit, onLogout: (Any) -> Unit) {
        if (withInitState) addLoginListener(onLogin) else addRefreshListener(onLogin)
        observeLogout(onLogout)
    }

    fun hasPermission(permission:String?) : Boolean

    fun getToken(): String?

    fun isLogin(): Boolean

    /** True when uid is the signed-in user's. */
    fun isSelf(uid: String?): Boolean

}
