/*
 * Event contract giving a ZDErrorType payload, a readiness flag and a LocalizationData message.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDErrorType;

public interface ErrorState2 extends ReportEvent {
   ZDErrorType getPayload();

   boolean isReady();

   LocalizationData getMessage();
}
