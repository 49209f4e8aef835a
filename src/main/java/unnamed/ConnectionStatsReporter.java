/*
 * Listens for task completion, turns the finished call into a telemetry record and posts it to the
 * ManagerHub's handler as message 18. onComplete first checks the hub's telemetry switch and the
 * global TelemetryConfig. It then looks up the connection for apiKey in the hub's clients map and
 * goes on only for clients that are com.google.android.gms.common.internal.a instances.
 * findThrottleConfig can narrow the limits with the per-connection config or drop the report. The
 * two start values captured at construction, a wall-clock time and an elapsedRealtime reading,
 * feed the timing fields.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class ConnectionStatsReporter implements com.google.android.gms.tasks.OnCompleteListener {
   public final ManagerHub apiManager;
   public final int clientId;
   public final CacheKey apiKey;
   public final long timeMillis;
   public final long elapsedStart;

   public ConnectionStatsReporter(ManagerHub apiManager, int clientId, CacheKey apiKey, long timeMillis, long elapsedStart) {
      this.apiManager = apiManager;
      this.clientId = clientId;
      this.apiKey = apiKey;
      this.timeMillis = timeMillis;
      this.elapsedStart = elapsedStart;
   }

   // Returns the connection's telemetry config only if this method key is reported and the batch is not full.
   public static ConnectionTelemetryConfig findThrottleConfig(ApiClientConnection connection, com.google.android.gms.common.internal.a client, int clientId) {
      ConnectionInfo info = client.u;
      ConnectionTelemetryConfig config;
      if (info == null) {
         config = null;
      } else {
         config = info.telemetryConfig;
      }

      // The key passes if it appears in includedMethodKeys. When that array is null, it passes
      // unless it appears in excludedMethodKeys, and when both are null every key passes. Example:
      // with included {3,7}, clientId 7 breaks at index 1, while clientId 5 runs past the end and
      // returns null. An empty included array refuses every key.
      if (config != null && config.enabled) {
         int[] includedKeys = config.includedMethodKeys;
         int index = 0;
         if (includedKeys != null) {
            while (true) {
               if (index >= includedKeys.length) {
                  return null;
               }

               if (includedKeys[index] == clientId) {
                  break;
               }

               index++;
            }
         } else {
            int[] excludedKeys = config.excludedMethodKeys;
            if (excludedKeys != null) {
               for (; index < excludedKeys.length; index++) {
                  if (excludedKeys[index] == clientId) {
                     return null;
                  }
               }
            }
         }

         // A key that passes is still refused once callCount reaches the limit: callCount 100 with
         // maxInvocations 100 returns null.
         if (connection.callCount < config.maxInvocations) {
            return config;
         }
      }

      return null;
   }

   @Override
   public final void onComplete(Task task) {
      if (this.apiManager.isTelemetryEnabled()) {
         TelemetryConfig config = (TelemetryConfig)MultiTypeWrapper.getInstance().value;
         // A null global config does not block reporting; the defaults below are used instead.
         if (config == null || config.invocationTelemetryEnabled) {
            ManagerHub manager = this.apiManager;
            CacheKey key = this.apiKey;
            ApiClientConnection connection = (ApiClientConnection)manager.clients.get(key);
            if (connection != null) {
               ApiClient2 apiClient = connection.client;
               if (apiClient instanceof com.google.android.gms.common.internal.a) {
                  com.google.android.gms.common.internal.a gmsClient = (com.google.android.gms.common.internal.a)apiClient;
                  // Timing can only be reported when a positive start time was recorded at
                  // construction.
                  boolean timingEnabled = this.timeMillis > 0L;
                  int errorCode = 0;
                  int clientVersion = gmsClient.p;
                  int statusCode = 100;
                  int version;
                  int batchPeriodMillis;
                  int maxInvocations;
                  if (config != null) {
                     timingEnabled &= config.timingTelemetryEnabled;
                     batchPeriodMillis = config.batchPeriodMillis;
                     maxInvocations = config.maxInvocationsInBatch;
                     version = config.version;
                     // Per-connection throttling applies only when the client holds ConnectionInfo
                     // and c() is false. A null result drops the report without posting anything.
                     if (gmsClient.u != null && !gmsClient.c()) {
                        ConnectionTelemetryConfig connectionConfig = findThrottleConfig(connection, gmsClient, this.clientId);
                        if (connectionConfig == null) {
                           return;
                        }

                        // The connection's timing flag replaces the global one rather than
                        // combining with it. batchPeriodMillis and version still come from the
                        // global config.
                        timingEnabled = connectionConfig.timingEnabled && this.timeMillis > 0L;
                        maxInvocations = connectionConfig.maxInvocations;
                     }
                  } else {
                     // Without a global config the defaults are version 0, 100 invocations per
                     // batch and a 5000 ms batch period.
                     version = 0;
                     maxInvocations = 100;
                     batchPeriodMillis = 5000;
                  }

                  int elapsed = -1;
                  // Success sets statusCode 0. A StatusException copies its status code, and its
                  // error code or -1. Any other exception gives 101 with -1. A canceled task keeps
                  // the initial 100 with errorCode -1.
                  if (task.j()) {
                     statusCode = 0;
                  } else if (!((TaskImpl)task).canceled) {
                     Exception exception = task.g();
                     if (exception instanceof StatusException) {
                        Status status = ((StatusException)exception).status;
                        statusCode = status.l;
                        ConnectionResultInfo result = status.o;
                        if (result != null) {
                           errorCode = result.errorCode;
                        } else {
                           errorCode = -1;
                        }
                     } else {
                        statusCode = 101;
                        errorCode = -1;
                     }
                  } else {
                     errorCode = -1;
                  }

                  long currentTime;
                  long startTime;
                  // elapsed is the elapsedRealtime difference since elapsedStart, narrowed to int.
                  // With timing off, both timestamps are 0 and elapsed stays -1.
                  if (timingEnabled) {
                     startTime = this.timeMillis;
                     long start = this.elapsedStart;
                     currentTime = System.currentTimeMillis();
                     elapsed = (int)(SystemClock.elapsedRealtime() - start);
                  } else {
                     startTime = 0L;
                     currentTime = 0L;
                  }

                  ParcelableRecord record = new ParcelableRecord(this.clientId, statusCode, errorCode, startTime, currentTime, null, null, clientVersion, elapsed);
                  PendingTelemetry pending = new PendingTelemetry(record, version, batchPeriodMillis, maxInvocations);
                  Handler handler = this.apiManager.handler;
                  handler.sendMessage(handler.obtainMessage(18, pending));
               }
            }
         }
      }
   }
}
