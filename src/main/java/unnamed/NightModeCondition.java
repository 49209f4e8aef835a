/*
 * Decides whether an automatic night-mode condition currently holds, from one of two sources
 * picked by the constructor. Mode 0 reads the system power-save state. Mode 1 estimates night from
 * sunrise and sunset at the last known location and caches the answer in a shared TwilightState
 * until a computed time. createIntentFilter names the broadcasts after which the condition can
 * change. count reports 2 when the condition holds and 1 otherwise, and onDestroy asks the owner
 * to reapply night mode.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.util.Log;

import java.util.Calendar;

public final class NightModeCondition extends AbstractHolder {
    /**
     * 0 means a PowerManager in dataSource and 1 means a SlotHolder in dataSource; each
     * constructor sets the mode and source together, and the other methods cast on that pairing.
     */
    public final int mode;
    public final NightModeHost owner;
    public final Object dataSource;

    /**
     * The SlotHolder must hold the Context in first, the LocationManager in second and the
     * TwilightState in third, matching the casts in count.
     */
    public NightModeCondition(NightModeHost owner, SlotHolder dataSource) {
        super(owner, 1);
        this.mode = 1;
        this.owner = owner;
        this.dataSource = dataSource;
    }

    public NightModeCondition(NightModeHost owner, Context context) {
        super(owner, 1);
        this.mode = 0;
        this.owner = owner;
        // Only the power service from the application context is kept; the given context itself is
        // not stored.
        this.dataSource = (PowerManager) context.getApplicationContext().getSystemService("power");
    }

    @Override
    public final IntentFilter createIntentFilter() {
        switch (this.mode) {
            case 0:
                IntentFilter filter = new IntentFilter();
                // Power-save toggles are the only trigger in mode 0.
                filter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
                return filter;
            default:
                IntentFilter intentFilter = new IntentFilter();
                // Clock and time-zone changes plus the minute tick make the twilight check run
                // again.
                intentFilter.addAction("android.intent.action.TIME_SET");
                intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
                intentFilter.addAction("android.intent.action.TIME_TICK");
                return intentFilter;
        }
    }

    @Override
    public final int count() {
        // Starts true; only the power-save branch clears it directly, and the twilight branch
        // overwrites it with its own result.
        boolean autoMatch = true;
        switch (this.mode) {
            case 0:
                Object powerManagerObj = this.dataSource;
                if (!PowerSaveHelper.isPowerSaveMode((PowerManager) powerManagerObj)) {
                    autoMatch = false;
                }
                break;
            default:
                Object slotHolderObj = this.dataSource;
                SlotHolder slotHolder = (SlotHolder) slotHolderObj;
                TwilightState twilightState = (TwilightState) slotHolder.third;
                LocationManager locationManager = (LocationManager) slotHolder.second;
                boolean stat;
                // A cached answer is reused until nextUpdate passes, which skips the location
                // lookups and the sun calculation entirely.
                if (twilightState.nextUpdate > System.currentTimeMillis()) {
                    stat = twilightState.isNight;
                } else {
                    Context context = (Context) slotHolder.first;
                    Location lastKnownLocation = null;
                    // The network location is read only when the coarse-location check returns 0;
                    // a provider exception is logged and treated as no location.
                    if (NetworkUtils.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        try {
                            if (locationManager.isProviderEnabled("network")) {
                                lastKnownLocation = locationManager.getLastKnownLocation("network");
                            }
                        } catch (Exception e) {
                            Log.d("TwilightManager", "Failed to get last known location", e);
                            lastKnownLocation = null;
                        }
                    }
                    Location location = null;
                    // The GPS location is read the same way, but it needs the fine-location check
                    // to return 0.
                    if (NetworkUtils.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        try {
                            if (locationManager.isProviderEnabled("gps")) {
                                location = locationManager.getLastKnownLocation("gps");
                            }
                        } catch (Exception e) {
                            Log.d("TwilightManager", "Failed to get last known location", e);
                        }
                    }
                    // The GPS fix replaces the network fix when it is newer or when it is the only
                    // one; with neither available, lastKnownLocation stays null.
                    if (location != null && lastKnownLocation != null ? location.getTime() > lastKnownLocation.getTime() : location != null) {
                        lastKnownLocation = location;
                    }
                    stat = false;
                    if (lastKnownLocation != null) {
                        long time = System.currentTimeMillis();
                        // Lazily creates the one shared calculator on first use.
                        if (SunCalculator.instance == null) {
                            SunCalculator.instance = new SunCalculator();
                        }
                        SunCalculator calculator = SunCalculator.instance;
                        // The calculator runs for three moments: one day earlier (86,400,000 ms),
                        // now, and one day later; after the call for now, its state, sunrise and
                        // sunset are read before the next call overwrites them.
                        calculator.calculate(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), time - 86400000L);
                        calculator.calculate(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), time);
                        // A calculator state of 1 is taken as night.
                        if (calculator.state == 1) {
                            stat = true;
                        }
                        long sunrise = calculator.sunrise;
                        long sunset = calculator.sunset;
                        calculator.calculate(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), time + 86400000L);
                        long tomorrowSunrise = calculator.sunrise;
                        long updateDuration;
                        // Next check is one minute after the next sun event: after sunset it uses
                        // tomorrow's sunrise, between sunrise and sunset it uses sunset, and
                        // before sunrise it uses today's sunrise. A -1 for either value rechecks
                        // after 12 hours (43,200,000 ms).
                        if (sunrise != -1L && sunset != -1L) {
                            if (time > sunset) {
                                sunrise = tomorrowSunrise;
                            } else if (time > sunrise) {
                                sunrise = sunset;
                            }
                            updateDuration = sunrise + 60000L;
                        } else {
                            updateDuration = time + 43200000L;
                        }
                        // Caches the result so later calls before nextUpdate return it directly.
                        twilightState.isNight = stat;
                        twilightState.nextUpdate = updateDuration;
                    } else {
                        Log.i("TwilightManager", "Could not get last known location. This is probably because the app does not have any location permissions. Falling back to hardcoded sunrise/sunset values.");
                        // Without any location, hours 22 through 5 count as night: 23:00 and 05:59
                        // do, 06:00 and 21:59 do not; this fallback is not cached.
                        int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                        if (hourOfDay < 6 || hourOfDay >= 22) {
                            stat = true;
                        }
                    }
                }
                autoMatch = stat;
        }
        // 2 when power saving is on or it is night, 1 otherwise.
        return autoMatch ? 2 : 1;
    }

    @Override
    public final void onDestroy() {
        switch (this.mode) {
            case 0:
                // Both modes make the same owner call.
                this.owner.applyNightMode(true, true);
                break;
            default:
                this.owner.applyNightMode(true, true);
                break;
        }
    }
}
