package unnamed;

public final class TaskResult {
    public static TaskResult SUCCESS;
    public static TaskResult FAILURE;
    public final Throwable exception;

    static {
        // When fresh results are enabled, both shared constants stay null; otherwise they are
        // single shared instances.
        // Fresh results: the futures library's "generate cancellation causes" switch (a system property).
        if (Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"))) {
            SUCCESS = null;
            FAILURE = null;
        } else {
            SUCCESS = new TaskResult(null, false);
            FAILURE = new TaskResult(null, true);
        }
    }

    /**
     * The boolean is not stored, so SUCCESS and FAILURE differ only by identity.
     */
    public TaskResult(Throwable exception, boolean ignored) {
        this.exception = exception;
    }
}
