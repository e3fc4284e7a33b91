/*
 * Routes requests whose path equals a fixed path, optionally followed by one id segment, either to
 * an Activity or to a custom action. The route is configured through setActivity, setAction or
 * requirement, addExtras and the requirement state, and then checked by validate. matches compares
 * segment counts against that state and then each fixed segment. handleRequest builds an Intent
 * from the request fields, fixed extras, the id and the origin URI.
 */
package app.uri.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import app.uri.callback.ResultCallback
import app.uri.callback.UriHandler
import app.uri.intent.withNewTaskFlag
import app.uri.model.ResultCode
import app.uri.model.UriRequest
import app.uri.model.UriResponse
import java.io.Serializable

/**
 * 路由具现
 */
class PathHandler(path: String) : UriHandler() {
    // fixed uri with /path
    private val pathUri: Uri = Uri.Builder()
        .path(path)
        .build()
    val requirement = RequirementState()      // id required
    val extraParams = ExtraParams(requirement)

    companion object {
        // Lists the value types putExtras can write; addExtras calls checkSupportedType so that
        // other types are rejected when the route is configured, not when it is opened.
        fun isSupportedType(value: Any): Boolean {
            return value is Int
                    || value is Long
                    || value is Float
                    || value is Double
                    || value is Boolean
                    || value is String
                    || value is Parcelable   /// android parcelable
                    || value is Serializable    /// java io serializable
        }

        fun checkSupportedType(value: Any) {
            if (!isSupportedType(value)) {
                throw IllegalArgumentException("Value's type must be of (Int, Long, Float, Double, Boolean, String, Parcelable, Serializable)!")
            }
        }
    }

    /**
     * 按值的类型逐个写入Intent的extra
     */
    private fun putExtras(intent: Intent, params: Map<String, Any>) {
        for ((key, value) in params) {
            // The order of the branches matters: a String, or a class that is both Parcelable and
            // Serializable, takes the earlier branch and is stored with that overload.
            when (value) {
                is Int -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("UnHandled type ${value::class.java.simpleName}")
            }
        }
    }


    override fun matches(uriRequest: UriRequest): Boolean {
        val uri = uriRequest.uri
        val segments = uri.pathSegments
        val handlerSegments = pathUri.pathSegments

        val size = segments.size
        val handlerSize = handlerSegments.size
        // when `id` is required, we wont' check it
        val valid = when {
            // Example: for path /user/detail (2 segments), /user/detail/42 (3 segments) passes
            // when required or unset, while /user/detail (2 segments) passes when disallowed or
            // unset.
            requirement.isRequired -> size == handlerSize + 1
            requirement.isDisallowed -> size == handlerSize
            else -> size == handlerSize + 1 || size == handlerSize
        }
        // Checking the count first keeps the index loop below within the request's segments; the
        // trailing id segment itself is never compared.
        if (!valid) {
            return false
        }
        // compare path segments
        handlerSegments.forEachIndexed { index, s ->
            if (segments[index] != s) {
                return false
            }
        }
        // test UriCondition
        return condition?.invoke() ?: true
    }

    private var activityClass: Class<out Activity>? = null
    private var action: ((Context, Intent) -> Unit)? = null
    private var condition: (() -> Boolean)? = null

    override fun handleRequest(uriRequest: UriRequest, helper: ResultCallback) {
        val context = uriRequest.context
        val request = uriRequest.uri
        val size = request.pathSegments.size
        val handlerSize = pathUri.pathSegments.size
        // /user/detail/42 against path /user/detail gives id "42"; /user/detail gives null, so no
        // id extra is written.
        val id: String? = if (size == handlerSize + 1) {
            request.lastPathSegment
        } else {
            null
        }
        val intent = Intent()
        // Later puts overwrite earlier ones with the same key, so fixed extras beat request
        // fields, and id and originUrl beat both.
        putExtras(intent, uriRequest.fields)
        putExtras(intent, extraParams)
        if (id != null) {
            intent.putExtra("id", id)
        }
        intent.putExtra("originUrl",request)
        var handled = true
        // An activity class takes precedence: it is started with the new-task flag and the action
        // is skipped. Only when both are null is the request reported as not handled.
        activityClass?.apply {
            intent.withNewTaskFlag().setClass(context, this)
            context.startActivity(intent)
        } ?: action?.invoke(context, intent)  ?: run{
            handled = false
        }
        if(handled){
            helper.onHandled(UriResponse(uriRequest, ResultCode.SUCCESS, this))
        }else{
            helper.onNotHandled()
        }
    }


    fun setAction(block: Context.(Intent) -> Unit) {
        action = block
    }

    /**
     * Called by createPathHandler after configuration; require throws IllegalArgumentException
     * when either rule fails.
     */
    fun validate() {
        // validate if path is empty
        require(pathUri.toString().isNotEmpty()) {
            "path mustn't empty"
        }
        // make sure `activityClass` and `action` are not both null
        require(!(activityClass == null && action == null)) {
            "activity and action can't both be null"
        }
    }


    /**
     * Equality uses only pathUri, matching hashCode, so two handlers for the same path are equal
     * whatever their activity, action or extras.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }

        other as PathHandler

        if (pathUri != other.pathUri) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return pathUri.hashCode()
    }

    fun addExtras(vararg params: Pair<String, Any>) {
        // All values are checked before any is stored, so one unsupported value leaves extraParams
        // unchanged.
        params.map { it.second }.forEach {
            checkSupportedType(it)
        }
        extraParams.putAll(params)
    }

    /** The route tables' name for the id setting: required() takes no id, optional() may take one. */
    fun login(): RequirementState = requirement

    /** The route tables' name for [setAction]. */
    fun requirement(block: (Context, Intent) -> Unit) = setAction(block)

    fun setActivity(activity: Class<out Activity>?) {
        activityClass = activity
    }

    override fun toString(): String {
        return "PathHandler(pathUri=$pathUri, id=${requirement}, extraParam=$extraParams)"
    }
}
