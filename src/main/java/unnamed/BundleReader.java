package unnamed;

/**
 * A Play services task continuation that reads the task's result (UtilityHub's reads the registration Bundle):
 * the library's {@link com.google.android.gms.tasks.Continuation}.
 */
public interface BundleReader extends com.google.android.gms.tasks.Continuation<Object, Object> {
}
