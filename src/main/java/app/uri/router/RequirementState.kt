package app.uri.router

class RequirementState {
    private var state: Int = 0

    companion object {
        // private state constant
        private const val S_REQUIRED = 1
        private const val S_NOT_ALLOWED = 2
    }

    private fun checkNotConfigured(){
        // Only the first setRequired or setDisallowed call succeeds. State 0 means the id is
        // optional.
        if (state != 0) {
            throw IllegalArgumentException("You can only config once")
        }
    }

    fun setDisallowed() {
        checkNotConfigured()
        state = S_NOT_ALLOWED
    }

    val isDisallowed: Boolean
        get() = state == S_NOT_ALLOWED

    fun setRequired() {
        checkNotConfigured()
        state = S_REQUIRED
    }

    /** As the route tables write it: the path takes no id segment. */
    fun required() = setDisallowed()

    /** As the route tables write it: an id segment may follow or not (the default). */
    fun optional() {
        checkNotConfigured()
    }

    val isRequired: Boolean
        get() = state == S_REQUIRED

    override fun toString(): String {
        return when (state) {
            S_NOT_ALLOWED -> "disallow"
            S_REQUIRED -> "required"
            else -> "undefine"
        }
    }

}
