package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Calls defaultPoolB with the context, resolve info, keepOpen flag, label and timeout (passed as
 * the packed TextRange value), then closes the Closeable2 it was given.
 */
public final class ResolveIntentLauncher implements Function1 {
   public final Context context;
   public final ResolveInfo resolveInfo;
   public final boolean keepOpen;
   public final String label;
   public final long timeoutMillis;

   public ResolveIntentLauncher(final Context context, final ResolveInfo resolveInfo, final boolean keepOpen, final String label, final long timeoutMillis) {
      this.context = context;
      this.resolveInfo = resolveInfo;
      this.keepOpen = keepOpen;
      this.label = label;
      this.timeoutMillis = timeoutMillis;
   }

   @Override
   public final Object invoke(Object input) {
      Closeable2 closeable = (Closeable2) input;
      ComposeUtils3.defaultPoolB.invoke(this.context, this.resolveInfo, this.keepOpen, this.label, this.timeoutMillis);
      // close runs only if the call above returns normally.
      closeable.close();
      return Unit.INSTANCE;
   }
}
