/*
 * A NetworkException that carries only a text message and no cause.
 */
package net.gardanex

class MessageException(message: String) : NetworkException(message)
