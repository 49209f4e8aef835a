package unnamed;

/**
 * Implemented by the Ask Zia screens that host the save-chart flow (the chat activity and the chart action
 * sheet); both cancel the flow through {@link #onCancel()}. No caller invokes a member through this type.
 */
public interface ChartSaveListener {
    void onCancel();
}
