/*
 * Destroys the speech recognizer when the enclosing disposable effect is disposed, which frees it.
 */
package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.runtime.DisposableEffectResult

class VoiceRecognizerDisposer(private val recognizer: android.speech.SpeechRecognizer) :
  DisposableEffectResult {
  override fun dispose() {
    recognizer.destroy()
  }
}
