package availability;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AvailabilityChecker {

  public static final AvailabilityChecker instance = new AvailabilityChecker();

  /** 0 when Play services is installed at minVersion or newer, 1 when it is missing, 2 when it is older. */
  public int checkVersion(final Context context, final int minVersion) {
    final PackageInfo info;
    try {
      info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
    } catch (PackageManager.NameNotFoundException e) {
      return 1;
    }
    return info.getLongVersionCode() < minVersion ? 2 : 0;
  }
}
