/*
 * Implements the library's UserConsentUI by showing a strong-biometric prompt that unlocks a
 * Signature over the credential's private key. `showBiometricUI` switches to the main thread and
 * suspends. It checks that strong biometrics are available, builds the signature, and shows the
 * prompt with that signature as its CryptoObject. It resumes only when the prompt's callback
 * reports an error or a success. On success it returns the unlocked signature paired with the same
 * credential source.
 */
package com.gallatia.mobile.ui.debug

import android.security.keystore.KeyPermanentlyInvalidatedException
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.AuthenticationCallback
import androidx.biometric.BiometricPrompt.AuthenticationResult
import androidx.biometric.BiometricPrompt.CryptoObject
import androidx.biometric.BiometricPrompt.PromptInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.gallatia.mobile.android.prod.R
import java.security.Signature
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import webauthnkit.core.authenticator.internal.PublicKeyCredentialSource
import webauthnkit.core.authenticator.internal.key.KeySupportChooser
import webauthnkit.core.authenticator.internal.ui.UserConsentUI
import webauthnkit.core.error.BiometricException
import webauthnkit.core.error.ErrorReason
import webauthnkit.core.error.UnknownException

class BiometricUserConsentUI(val activity: FragmentActivity): UserConsentUI {

  override suspend fun showBiometricUI(publicKeyCredentialSource: PublicKeyCredentialSource): Pair<Signature, PublicKeyCredentialSource> {

    // BiometricPrompt must be built and shown on the main thread, hence the switch before
    // suspending.
    return withContext(Dispatchers.Main) {
      suspendCoroutine { continuation ->

        if (BiometricManager.from(activity).canAuthenticate(Authenticators.BIOMETRIC_STRONG) != 0) {
          Timber.e("Should check is allow bio auth before.")
          continuation.resumeWithException(
            BiometricException("Should check is allow bio auth before.", 99)
          )
          return@suspendCoroutine
        }

        // Only KeyPermanentlyInvalidatedException is turned into a BiometricException here. That
        // case occurs when the key can no longer be used, for example after biometric enrollment
        // changes.
        val signature = try {
          val keyChooser = KeySupportChooser(true)
          val keySupport =
            keyChooser.choose(listOf(publicKeyCredentialSource.alg))
          keySupport!!.createSignature(publicKeyCredentialSource.privateKey())
        } catch (e: KeyPermanentlyInvalidatedException) {
          continuation.resumeWithException(
            BiometricException("Key permanently invalidated", 99)
          )
          return@suspendCoroutine

        }

        // The main executor delivers the callbacks below on the main thread.
        val executor = ContextCompat.getMainExecutor(activity)
        val biometricPrompt =
          BiometricPrompt(activity, executor, object : AuthenticationCallback() {

            override fun onAuthenticationError(errCode: Int, errString: CharSequence) {
              Timber.d("BiometricPrompt errCode is $errCode and errString is: $errString")
              // Error codes are mapped as follows. User cancel or the negative button gives the
              // Cancelled reason's exception, lockout gives a BiometricException with the system
              // message, and timeout gives the Timeout reason. Any other code sets `rawValue` on
              // ErrorReason.Biometrics to a new BiometricException carrying the code and message,
              // then throws that.
              val exception = when (errCode) {
                BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON -> ErrorReason.Cancelled.rawValue
                BiometricPrompt.ERROR_LOCKOUT -> BiometricException(errString.toString(), errCode)
                BiometricPrompt.ERROR_TIMEOUT -> ErrorReason.Timeout.rawValue
                else -> ErrorReason.Biometrics.apply {
                  rawValue = BiometricException(
                    errString.toString(), errCode
                  )
                }.rawValue
              }
              continuation.resumeWithException(exception)
            }

            override fun onAuthenticationSucceeded(result: AuthenticationResult) {
              // The prompt hands back the CryptoObject it was given; its signature is only usable
              // for signing after a successful authentication.
              val signatureResult = result.cryptoObject?.signature
              if (signatureResult != null) {
                continuation.resume(Pair(signatureResult, publicKeyCredentialSource))
              } else {
                continuation.resumeWithException(UnknownException("onAuthenticationSucceeded signature == null"))
              }
            }

          })

        val promptInfo = PromptInfo.Builder().apply {
          setTitle(activity.getString(R.string.biometric_usage_description))
          setAllowedAuthenticators(Authenticators.BIOMETRIC_STRONG)
          setNegativeButtonText(activity.getString(R.string.common_cancel)) // requires for Biometric authentication not Biometric or Credential (safe check)
        }.build()

        // The coroutine stays suspended until one of the two overridden callbacks fires. A
        // rejected attempt that lets the user retry does not resume it.
        biometricPrompt.authenticate(promptInfo, CryptoObject(signature))

      }
    }
  }

}
