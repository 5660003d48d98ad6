/*
 * Stand-in for the WebAuthn client library the app uses (a changed fork that no registry
 * serves): only the members the app calls. See stubs/README.md.
 */
package webauthnkit.core.error

/**
 * The failures a consent UI reports, each carrying the exception to throw. [rawValue] is
 * writable: the app's consent UI puts a BiometricException with the platform's code and text into
 * Biometrics before throwing it.
 */
enum class ErrorReason(var rawValue: Exception) {
    Cancelled(CancelledException()),
    Timeout(TimeoutException()),
    Biometrics(BiometricException("Biometric authentication failed", null))
}
