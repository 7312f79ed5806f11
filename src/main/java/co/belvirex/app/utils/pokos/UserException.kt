package co.belvirex.app.utils.pokos

/**
 * A failure whose message is meant for the user.
 */
open class UserException(message: String) : Exception(message)
