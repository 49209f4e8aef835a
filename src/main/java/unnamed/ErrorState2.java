package unnamed;

/**
 * Report event carrying a service error code, a ready flag and a localized message.
 */
public interface ErrorState2 extends ReportEvent {
   ServiceErrorCode getPayload();

   boolean isReady();

   LocalizationData getMessage();
}
