/*
 * Reports whether the Play services package is present and new enough, as ConnectionResult codes.
 */
package availability;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;

public final class AvailabilityChecker {

  public static final AvailabilityChecker instance = new AvailabilityChecker();

  /** Whether Play services is installed at minVersion or newer, missing, or older. */
  public int checkVersion(final Context context, final int minVersion) {
    final PackageInfo info;
    try {
      // Flags 0, because only the version code is read.
      info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
    } catch (PackageManager.NameNotFoundException e) {
      // A failed lookup means the package is not installed.
      return ConnectionResult.SERVICE_MISSING;
    }
    // Example: 100 installed against minVersion 200 gives update-required, and against 50 gives
    // success; an equal version also counts as success.
    return info.getLongVersionCode() < minVersion ? ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED : ConnectionResult.SUCCESS;
  }
}
