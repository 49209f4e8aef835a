/*
 * Routes a one-argument callback to one of four Ask Zia screen handlers chosen by the kind set at
 * construction, passing the stored owner and the argument, each cast to the type that handler
 * takes.
 */
package com.zoho.dashboards.zdfeature.askzia;

import kotlin.jvm.functions.Function1;

import unnamed.AskZiaMessageItem;
import androidx.compose.runtime.MutableState;
import unnamed.VoiceRecognitionResult;

public final class AskZiaSwitchFunction implements Function1 {
    public final int kind;
    public final Object owner;
    public AskZiaSwitchFunction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final Object invoke(Object value) {
        // Kinds 0 to 2 expect owner to be a MutableState, and every other kind expects the voice
        // recognizer, so an owner or argument of the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                return ZDAskZiaScreenKt.selectHomeTab((MutableState) owner, (ZDAskZiaHomeTab) value);
            case 1:
                return ZDAskZiaScreenKt$ZDAskZiaMessageBubbleRow$1$1$1$1.selectMessage((MutableState) owner, (AskZiaMessageItem) value);
            case 2:
                return ZDAskZiaScreenKt$ZDAskZiaStoppedGenerationBubbleRow$1$1$1.openCopyMenu((MutableState) owner, (AskZiaMessageItem) value);
            default:
                return ZDAskZiaScreenKt.handleVoiceResult((ZDAskZiaVoiceRecognizer) owner, (VoiceRecognitionResult) value);
        }
    }
}
