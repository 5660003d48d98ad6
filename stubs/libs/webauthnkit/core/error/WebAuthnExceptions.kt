/*
 * Stand-in for the WebAuthn client library the app uses (a changed fork that no registry
 * serves): only the members the app calls. See stubs/README.md.
 */
package webauthnkit.core.error

/**
 * A biometric prompt failed. [code] is the platform's error code (the app also uses its own, such
 * as 99 for a key invalidated by a change of enrolment); [reason] is the text to show.
 */
class BiometricException(val reason: String?, val code: Int?) : Exception(reason)

/** The user cancelled the prompt. */
class CancelledException(message: String = "Cancelled by the user") : Exception(message)

/** No credential the request allows, or user verification was needed and nobody could be asked. */
class NotAllowedException(message: String = "Not allowed") : Exception(message)

/** The prompt timed out. */
class TimeoutException(message: String = "Timed out") : Exception(message)

/** Any other failure; the original one is the cause. */
class UnknownException(message: String, cause: Throwable? = null) : Exception(message, cause)
