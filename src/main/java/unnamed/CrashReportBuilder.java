/*
 * Turns a Throwable into a JSON crash report. The throwable's cause chain is flattened into a
 * stack-trace style text through a byte buffer. Device, session and custom properties are then
 * added, along with the class of the current activity as the screen name. The time is taken once
 * and written to both time fields.
 */
package unnamed;

import android.app.Activity;

import com.zoho.apptics.crash.AppticsCrashTracker;

import java.io.IOException;
import java.lang.ref.Reference;
import java.util.LinkedHashSet;

import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashReportBuilder {

    public static JSONObject buildCrashReport(Throwable th) throws IOException, JSONException {
        String exceptionMessage;
        // A null message becomes an empty issuename rather than a missing key.
        exceptionMessage = th.getMessage();
        if (exceptionMessage == null) {

            exceptionMessage = "";
        }
        Throwable currentThrowable = th;


        CrashTransmissionCoordinator crashTransmissionCoordinator = new CrashTransmissionCoordinator();
        int index = 1;
        // Writes the throwable and at most nine of its causes
        while (currentThrowable != null && index <= 10) {
            StringBuilder message = new StringBuilder();

            // Only throwables after the first get the "Caused by:" prefix, so the report reads
            // like a printed stack trace.
            if (index > 1) {
                message.append("\nCaused by: ");
            }
            // Anonymous and local classes have no canonical name, so they get an empty prefix. A
            // null message is concatenated as the text "null".
            String canonical = currentThrowable.getClass().getCanonicalName();
            String crashString = (canonical != null ? canonical : "") + ": " + currentThrowable.getMessage();
            message.append(crashString);
            byte[] stackBytes = message.toString().getBytes(Charsets.a);
            crashTransmissionCoordinator.write(stackBytes);
            StackTraceElement[] stackTrace = currentThrowable.getStackTrace();


            int j = 0;
            for (int length = stackTrace.length; j < length; ++j) {
                StackTraceElement stackTraceElement = stackTrace[j];

                String crashClassMethod = stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName();
                // Each frame is written as "(File.java:42)". A frame without source information
                // shows "null" for the file and a negative line number.
                String fileInfo = "(" + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber() + ")";
                String str = "\n\tat " + crashClassMethod + fileInfo;
                byte[] crashStackBytes = str.getBytes(Charsets.a);

                crashTransmissionCoordinator.write(crashStackBytes);
            }

            currentThrowable = currentThrowable.getCause();

            index++;
        }
        // The buffer is decoded with the same charset it was encoded with, so the text
        // round-trips.
        String crashMessage = new String(crashTransmissionCoordinator.toByteArray(), Charsets.a);

        String jsErrorType;
        // The crash type is fixed here, so the switch always selects "native" as the errortype.
        CrashType crashType = CrashType.NATIVE_CRASH;
        long happenedTime = System.currentTimeMillis();

        switch (crashType) {
            case NATIVE_CRASH:
                jsErrorType = "native";
                break;
            case FLUTTER_CRASH:
                jsErrorType = "flutter";
                break;
            case JS_CRASH:
                jsErrorType = "reactnative";
                break;
            default:
                Preconditions.throwNoWhenBranchMatched();
                return null;
        }
        String screenName = null;
        JSONObject jsonObject = new JSONObject();
        LinkedHashSet trackedItems = AppticsConstants.trackedItems;

        jsonObject.put("networkstatus", AppUtils2.getNetworkStatus());
        jsonObject.put("serviceprovider", CoroutineHelper.getServiceProvider(AppServices.getAppContext()));
        jsonObject.put("orientation", AppUtils2.getOrientation().getValue());
        jsonObject.put("batterystatus", AppticsConstants.batteryStatus);
        jsonObject.put("edge", AppUtils2.getEdgeStatus());
        jsonObject.put("ram", CoroutineHelper.getRamInfo(AppServices.getAppContext()));
        jsonObject.put("rom", CoroutineHelper.getRomInfo());
        jsonObject.put("sessionstarttime", AppticsConstants.sessionStartTime);
        AppticsCrashTracker appticsCrashTracker = AppticsCrashTracker.INSTANCE;
        appticsCrashTracker.getClass();

        JSONObject customProperties;
        // Custom properties are read under the tracker's lock. A null value is replaced with an
        // empty object, so the "customproperties" key is always present.
        synchronized (AppticsCrashTracker.w) {
            customProperties = AppticsCrashTracker.x;
        }
        if (customProperties == null) {
            customProperties = new JSONObject();
        }
        jsonObject.put("customproperties", customProperties);
        jsonObject.put("issuename", exceptionMessage);

        appticsCrashTracker.getClass();
        // The current activity is held weakly. A missing reference or a cleared one both leave the
        // screen name as an empty string.
        Reference weakReference = ActivityTracker.instance.currentActivity;
        Activity activityRef;
        if (weakReference != null) {
            activityRef = (Activity) weakReference.get();
        } else {
            activityRef = null;
        }
        String screenName1 = "";
        if (activityRef != null) {
            screenName = activityRef.getClass().getCanonicalName();
            if (screenName != null) {

                screenName1 = screenName;
            }
        }
        jsonObject.put("screenname", screenName1);
        // "happenedat" and "listofhappenedtime" both use the timestamp taken before the device
        // properties were gathered. "happenedcount" is always 1 for a freshly built report.
        jsonObject.put("happenedat", happenedTime);
        jsonObject.put("message", crashMessage);
        jsonObject.put("happenedcount", 1);
        jsonObject.put("listofhappenedtime", happenedTime);
        jsonObject.put("errortype", jsErrorType);

        return jsonObject;
    }


}
