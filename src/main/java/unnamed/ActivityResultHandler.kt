package unnamed

/**
 * The callback a registered activity-result launcher delivers its result to (androidx.activity's ActivityResultCallback;
 * the fragment manager's own result callbacks are the implementers here: [ObjectWrapper], [FieldWriter]).
 */
typealias ActivityResultHandler = androidx.activity.result.ActivityResultCallback<Any?>
