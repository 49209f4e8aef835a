package unnamed

/**
 * The pane-expansion key of the three-pane layout when not exactly two panes are expanded
 * (ProviderResolver's fallback; two expanded panes give a [SlotPair] instead). One shared instance,
 * PlatformAdapter.scratchBuffer, so every such state shares one key.
 */
class ScratchBuffer
