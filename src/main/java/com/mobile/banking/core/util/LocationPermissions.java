/*
 * Static helpers around Android runtime permissions: requesting fine and coarse location together,
 * and checking through ContextCompat.checkSelfPermission whether location or phone-state access is
 * granted.
 */
package com.mobile.banking.core.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public final class LocationPermissions {

	private LocationPermissions() {
	}

	public static void requestLocationPermissions( final Activity activity ) {

		// Requests both permissions if either one is missing, so a user who granted only coarse
		// location is asked for both again.
		if ( androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED
				|| androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION ) != PackageManager.PERMISSION_GRANTED ) {
			// The answer arrives later in the activity's onRequestPermissionsResult with request
			// code 128; nothing is granted yet when this method returns.
			ActivityCompat.requestPermissions( activity, new String[]
					{ Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION }, 128 );
		}
	}

	public static boolean hasLocationPermissions( Context context ) {
		// Both location permissions must be granted; coarse alone gives false.
		return androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION )
				== PackageManager.PERMISSION_GRANTED
				&& androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION )
				== PackageManager.PERMISSION_GRANTED;
	}
	
	public static boolean hasPhoneStatePermission(Context context) {
		return androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE )
				== PackageManager.PERMISSION_GRANTED;
	}
}
