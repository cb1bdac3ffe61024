/* Stand-in for the geocoding plugin's listener: keeps the addresses or the error it is given. */
package com.baseflow.geocoding;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;

public final class b implements Geocoder.GeocodeListener {
    public List<Address> a;
    public String b;

    @Override
    public void onGeocode(List<Address> addresses) {
        a = addresses;
    }

    @Override
    public void onError(String message) {
        b = message;
    }
}
