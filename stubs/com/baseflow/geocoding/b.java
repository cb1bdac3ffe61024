/* Stand-in for the geocoding plugin's listener. */
package com.baseflow.geocoding;

import android.location.Address;

import java.util.List;

public final class b implements android.location.Geocoder.GeocodeListener {
    public List<Address> a;

    @Override
    public void onGeocode(List<Address> addresses) {
        a = addresses;
    }
}
