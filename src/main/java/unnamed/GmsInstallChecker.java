/*
 * Reports whether the Google Play services package is being installed, or is installed and
 * enabled. isGmsInstalled first scans the package installer's sessions for one targeting that
 * package. If none is found, it falls back to the package manager's application info.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GmsInstallChecker {
  public static boolean checkedOnce;
  public static boolean isInstalledCached;
  public static final int DEFAULT_STATE = 0;
  public static final AtomicBoolean loggedOnce = new AtomicBoolean();
  public static final AtomicBoolean initialized = new AtomicBoolean();

  public static boolean isGmsInstalled(Context context) {
    List<PackageInstaller.SessionInfo> allSessions;
    try {
      allSessions = context.getPackageManager().getPackageInstaller().getAllSessions();
    } catch (Exception exception) {
      // If the sessions cannot be read, the method returns false without trying the package
      // manager lookup.
      return false;
    }

    for (PackageInstaller.SessionInfo info : allSessions) {
      if ("com.google.android.gms".equals(info.getAppPackageName())) {
        return true;
      }
    }

    PackageManager packageManager = context.getPackageManager();

    try {
      // The package's enabled flag decides the result, and an unknown package gives false.
      return packageManager.getApplicationInfo("com.google.android.gms", 8192).enabled;
    } catch (PackageManager.NameNotFoundException exception) {
      return false;
    }
  }
}
