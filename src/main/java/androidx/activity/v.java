/*
 * Static wrappers over Android calls that take typed flags or classes, available from API 33. They
 * build package-query flag objects, read typed parcelable extras, run asynchronous Geocoder
 * lookups capped at five results, register a back callback, and look up a package only to learn
 * whether it exists.
 */
package androidx.activity;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class v {
    public static PackageManager.PackageInfoFlags A() {
        // Zero flags request the default package info with no extra sections.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static Object B(Intent intent) {
        // The typed overload returns null when the extra is missing or of another type.
        return intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName.class);
    }

    public static PackageManager.ApplicationInfoFlags f() {
        return PackageManager.ApplicationInfoFlags.of(0L);
    }

    public static PackageManager.PackageInfoFlags g() {
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS);
    }

    public static PackageManager.ResolveInfoFlags h() {
        return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY);
    }

    public static OnBackInvokedCallback j(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static Object o(Intent intent) {
        return intent.getParcelableExtra("notification", Notification.class);
    }

    public static void s(Geocoder geocoder, double d, double d2, com.baseflow.geocoding.b listener) {
        // Results, at most five, reach the listener asynchronously instead of being returned here.
        geocoder.getFromLocation(d, d2, 5, listener);
    }

    public static void t(Geocoder geocoder, String str, com.baseflow.geocoding.b listener) {
        // Same five-result cap as the reverse lookup, with results delivered through the listener.
        geocoder.getFromLocationName(str, 5, listener);
    }

    public static void x(OnBackInvokedDispatcher onBackInvokedDispatcher, B callback) {
        // The overlay priority places this callback above those registered at the default priority.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static PackageManager.ApplicationInfoFlags z() {
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }

    public static void r(PackageManager packageManager, String str, PackageManager.PackageInfoFlags packageInfoFlags) throws PackageManager.NameNotFoundException {
        // The returned info is discarded; the only outcome is NameNotFoundException when no
        // package with that name is installed.
        packageManager.getPackageInfo(str, packageInfoFlags);
    }
}
