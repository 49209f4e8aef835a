package com.zoho.dashboards.zdfeature.askzia

/**
 * Represents the contextual input-row selections owned by the Ask Zia feature module.
 */
private sealed interface ZDAskZiaInputAction {
    /**
     * Each case is a data object, so there is one instance per action and equality checks compare
     * that instance.
     */
    data object Microphone : ZDAskZiaInputAction

    data object Send : ZDAskZiaInputAction

    data object StopGenerating : ZDAskZiaInputAction

    data object VoiceInputActive : ZDAskZiaInputAction
}
