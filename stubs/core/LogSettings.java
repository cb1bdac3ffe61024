/* Stand-in for the payment-app intent SDK's log settings, kept in shared preferences. */
package core;

import android.content.SharedPreferences;

public class LogSettings {
    public final PreferencesStore preferencesStore;

    public LogSettings(SharedPreferences preferences) {
        preferencesStore = () -> preferences;
    }

    public interface PreferencesStore {
        SharedPreferences getPreferences();
    }
}
