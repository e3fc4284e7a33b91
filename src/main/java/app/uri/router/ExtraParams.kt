package app.uri.router

/**
 * The extras a [PathHandler] adds to every intent it starts. allowExtras() lets an id segment
 * follow the path (the default); ignoreExtras() takes the path only without one.
 */
class ExtraParams(private val requirement: RequirementState) : HashMap<String, Any>() {

    fun allowExtras() {
        requirement.optional()
    }

    fun ignoreExtras() {
        requirement.setDisallowed()
    }
}
