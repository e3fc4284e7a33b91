/*
 * Answers permission questions over a list of Permission entries by matching name and status
 * strings. Two rules coexist here. isPermitted treats an absent name as allowed and fails only
 * when an entry with that name has a status other than PERMITTED. The has... checks need an
 * explicit PERMITTED entry. So an empty list permits everything under the first rule and nothing
 * under the second.
 */
package io.belvinor.android.podcast.model

import io.belvinor.android.podcast.remote.model.Permission

private fun Permission.isCommentBindingPhoneRequired() = name == "COMMENT" && status == "BINDING_PHONE_REQUIRED"

fun List<Permission>.hasCommentBindingPhoneRequired(): Boolean {
    return any { it.isCommentBindingPhoneRequired() }
}

private fun Permission.isCommentPurchaseRequired() = name == "COMMENT" && status == "PURCHASE_REQUIRED"

fun List<Permission>.hasCommentPurchaseRequired(): Boolean {
    return this.any { it.isCommentPurchaseRequired() }
}

/**
 * Returns the reason of the first COMMENT entry whose status is not PERMITTED, or null when none
 * exists.
 */
fun List<Permission>.getCommentReason(): String? {
    return this.filterIsInstance<Permission>().find { it.isNamedNotPermitted("COMMENT") }?.reason
}

private fun Permission.isNamedNotPermitted(name: String) = this.name == name && status != "PERMITTED"

/**
 * Example: [COMMENT/PERMITTED, COMMENT/PURCHASE_REQUIRED] gives false, since one non-PERMITTED
 * entry with the name outweighs a PERMITTED one.
 */
fun List<Permission>.isPermitted(name: String) = !any { it.isNamedNotPermitted(name) }

fun List<Permission>.isCommentPermitted() = isPermitted("COMMENT")

fun List<Permission>.hasDeletePermitted(): Boolean {
    return any { it.name == "DELETE" && it.status == "PERMITTED" }
}

private fun Permission.isMuteCommentAuthorPermitted() =
    name == "MUTE_COMMENT_AUTHOR" && status == "PERMITTED"

fun List<Permission>.hasMuteCommentAuthorPermission(): Boolean {
    return any { it.isMuteCommentAuthorPermitted() }
}

private fun Permission.isCommentPinPermitted() =
    name == "COMMENT_PIN_OPERATION" && status == "PERMITTED"

fun List<Permission>.hasCommentPinPermission(): Boolean {
    return any { it.isCommentPinPermitted() }
}

fun List<Permission>.hasSharePermission(): Boolean {
    return any { it.name == "SHARE" && it.status == "PERMITTED" }
}

/**
 * Needs at least one entry with this name and status PERMITTED; an empty list gives false.
 */
fun List<Permission>.hasResourcePermission(name: String): Boolean {
    return any { it.name == name && it.status == "PERMITTED" }
}

fun List<Permission>.hasPermission() = hasResourcePermission("UNLOCK")

fun List<Permission>.hasResource() = hasResourcePermission("REPLY_WITH_RESOURCE")

fun List<Permission>.hasDownload() = hasResourcePermission("DOWNLOAD")

/**
 * The reason of the first entry that is not permitted, or null when all are.
 */
val List<Permission>.reason: String?
    get() = firstOrNull { it.status != "PERMITTED" }?.reason
