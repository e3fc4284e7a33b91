/*
 * Header handler that overrides nothing: it adds no headers and ignores response headers.
 */
package app.socket

object NoHeaders : HeaderHandler
