package network.service.api

interface AccountService {

    fun setUserInfo(serializable: Any)

    val user:Any?

    fun login(serializable: Any)

    fun logout(permit:((() -> Unit) -> Unit)? = null)

    fun addLoginListener(action:(Any) -> Unit)

     fun addRefreshListener(action:(Any) -> Unit)

    fun get(refreshing:Boolean = true,callback:(Any) -> Unit,done:(() -> Unit)? = null)

    /**
     * refreshDoneListener is passed as both callback and done, so it runs twice if get invokes
     * both.
     */
    fun refresh(refreshing:Boolean = true,refreshDoneListener:() -> Unit){
        get(refreshing, {
            refreshDoneListener.invoke()
        },refreshDoneListener)
    }

    fun clearUser()

    fun observeUserInfo(block:(((() -> Unit) -> Unit) -> Unit))

    fun observeLogout(action:(Any?) -> Unit) : Cancellable?

    fun hasPermission(permission:String) : Boolean

    fun getToken(): String

    fun isLogin(): Boolean

}
