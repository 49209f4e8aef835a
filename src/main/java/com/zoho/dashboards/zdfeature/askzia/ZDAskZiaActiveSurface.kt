package com.zoho.dashboards.zdfeature.askzia

import unnamed.AgentThinkingStage

/** Only one transient surface can be active in Ask Zia at a time. */
internal sealed interface ZDAskZiaActiveSurface {
    /**
     * Each variant wraps its own staged state, so one value holds only one kind.
     */
    data class VisualOverlay(
        val overlay: ZDAskZiaActiveVisualOverlay,
    ) : ZDAskZiaActiveSurface

    data class Feedback(
        val activeFeedback: ZDAskZiaActiveFeedback,
    ) : ZDAskZiaActiveSurface

    data class ThoughtProcess(
        val stages: List<AgentThinkingStage>,
    ) : ZDAskZiaActiveSurface
}
