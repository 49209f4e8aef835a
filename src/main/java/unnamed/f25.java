package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.MutatePriority;

public final class f25 {
    public final AtomicReference a;
    public final j25 b;

    public f25() {
        this.a = new AtomicReference((Object) null);
        this.b = new j25();
    }

    // Installs the request as the current mutator, cancelling the one it replaces.
    public static final void a(f25 f, MutationRequest a) {
        // Lower compareTo means higher priority. Equal priority replaces the current job.
        AtomicReference ref = f.a;
        while (true) {
            MutationRequest currentJob = (MutationRequest) ref.get();
            if (currentJob != null && a.a.compareTo(currentJob.a) < 0) {
                // a mutation with higher priority is already running
                throw new CancellationException("Current mutation had a higher priority");
            }
            do {
                // The swap installs the request before the old job is cancelled, so the holder is
                // never empty.
                if (ref.compareAndSet(currentJob, a)) {
                    if (currentJob != null) {
                        // The replaced job is told why it stopped.
                        currentJob.b.f(new ys2("Mutation interrupted", 0));
                    }
                    return;
                }
            } while (ref.get() == currentJob); // retry the swap while the holder still has currentJob
        }
    }

    public static Object b(f25 f, Function1 function, Continuation continuation) {
        // The function runs with the Default block mode.
        MutatePriority mode = MutatePriority.Default;
        return CoroutineScopes.runInScope(new SuspendJobRunner(mode, f, function, null), continuation);
    }
}
