/*
 * Takes each thread from the JDK default factory and renames it with a WorkTimer prefix plus a
 * running number.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class WorkTimerThreadFactory implements ThreadFactory {
   public int threadNumber;

   @Override
   public final Thread newThread(Runnable runnable) {
      Thread thread = Executors.defaultThreadFactory().newThread(runnable);
      StringBuilder name = new StringBuilder();
      name.append("WorkManager-WorkTimer-thread-");
      name.append(this.threadNumber);
      thread.setName(name.toString());
      // Counted after naming, so the first thread ends in 0 and the second in 1.
      ++this.threadNumber;
      return thread;
   }
}
