/*
 * Reads the device's last known position from the location providers, preferring the network
 * provider and falling back to GPS. It stores the result in public fields. The constructor already
 * runs getLocation, so the fields hold the position at construction time until getLocation is
 * called again. The static helpers reverse-geocode a coordinate into a city or state name and
 * return an empty string when there is no answer.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The device's last known position, from GPS or the network provider, and the place names
 * around a position.
 */
public final class LocationHelper {

    public final Context context;
    /** True when a location provider is on, so a position can be had. */
    public boolean canGetLocation;
    public Location location;
    public double latitude;
    public double longitude;

    public LocationHelper(Context context) {
        this.context = context;
        // Fills canGetLocation, location, latitude and longitude right away.
        getLocation();
    }

    @SuppressLint("MissingPermission")
    public final Location getLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // True when either provider is on, even when neither has a stored fix.
        canGetLocation = gpsEnabled || networkEnabled;
        try {
            if (networkEnabled) {
                // No new fix is requested. A provider that has never had a fix returns null here.
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (gpsEnabled && location == null) {
                // GPS is asked only when it is on and the network provider gave no fix.
                location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
        } catch (SecurityException e) {
            // Without location permission the exception is printed and the fields keep their
            // earlier values.
            e.printStackTrace();
        }
        // Without a fix, latitude and longitude stay at their earlier values, which are 0.0 before
        // any fix.
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        return location;
    }

    /**
     * Returns the stored value from the last getLocation call, not a fresh reading.
     */
    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    /**
     * Asks the user to turn location on, offering the system's location settings.
     */
    public final void showSettingsAlert() {
        new AlertDialog.Builder(context)
                .setTitle("GPS settings")
                .setMessage("Location is not enabled. Do you want to go to the settings menu?")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system screen where location providers are switched on.
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    private static Address addressAt(Context context, double latitude, double longitude) {
        try {
            // Asks for at most one address. An I/O failure or out-of-range coordinates, such as a
            // latitude beyond ±90, end up returning null.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The city at the position; empty when it can't be found.
     */
    public static String getCityName(Context context, double latitude, double longitude) {
        Address address = addressAt(context, latitude, longitude);
        // A missing address or locality both become "".
        String city = address == null ? null : address.getLocality();
        return city == null ? "" : city;
    }

    /**
     * The state at the position; empty when it can't be found.
     */
    public static String getStateName(Context context, double latitude, double longitude) {
        Address address = addressAt(context, latitude, longitude);
        // Uses the same lookup as getCityName, giving the admin area (state) or "".
        String state = address == null ? null : address.getAdminArea();
        return state == null ? "" : state;
    }
}
