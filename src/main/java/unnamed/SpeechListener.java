package unnamed;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

/**
 * The platform recognizer's listener for a SpeechInputManager: it keeps the manager's listening flag and hands the
 * best recognized text to onResult / onPartialResult and the recognizer's error code to onError.
 */
public final class SpeechListener implements RecognitionListener {
    public final SpeechInputManager manager;

    public SpeechListener(SpeechInputManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        manager.listening = true;
    }

    @Override
    public void onBeginningOfSpeech() {
        manager.listening = true;
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
        manager.listening = false;
    }

    @Override
    public void onError(int error) {
        manager.listening = false;
        manager.onError.invoke(error);
    }

    @Override
    public void onResults(Bundle results) {
        manager.listening = false;
        String text = bestMatch(results);
        if (text != null) {
            manager.onResult.invoke(text);
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        String text = bestMatch(partialResults);
        if (text != null) {
            manager.onPartialResult.invoke(text);
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    /** The recognizer lists its candidates best first; null when it gave none. */
    private static String bestMatch(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        ArrayList<String> matches = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (matches == null || matches.isEmpty()) {
            return null;
        }
        return matches.get(0);
    }
}
