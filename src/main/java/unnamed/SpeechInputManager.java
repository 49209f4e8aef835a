/*
 * Sets up speech recognition for a context. Recognizer events go through a SpeechListener that
 * holds this manager and its three callbacks.
 */
package unnamed;

import android.content.Context;
import android.speech.SpeechRecognizer;

import kotlin.jvm.functions.Function1;

public final class SpeechInputManager {
    public final Context context;
    public final Function1 onError;
    public final Function1 onPartialResult;
    public final Function1 onResult;
    public SpeechRecognizer recognizer;
    public boolean listening;

    /**
     * Callbacks arrive in the order result, error, partial result, and a null context throws at
     * once. If recognition is unavailable or creation returns null, recognizer stays null and no
     * listener is attached.
     */
    public SpeechInputManager(Context context, Function1 function1, Function1 function12, Function1 function13) {
        context.getClass();
        this.context = context;
        this.onResult = function1;
        this.onError = function12;
        this.onPartialResult = function13;
        if (SpeechRecognizer.isRecognitionAvailable(context)) {
            SpeechRecognizer speechRecognizerCreateSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
            this.recognizer = speechRecognizerCreateSpeechRecognizer;
            if (speechRecognizerCreateSpeechRecognizer != null) {
                speechRecognizerCreateSpeechRecognizer.setRecognitionListener(new SpeechListener(this));
            }
        }
    }
}
