/* Stand-in for the payment-app intent SDK's key-value store over SharedPreferences. */
package jmjou;

import android.content.SharedPreferences;

public final class c implements b {
    private final SharedPreferences preferences;

    public c(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences b() {
        return preferences;
    }

    public void e(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
