/*
 * Key names that the React Native module looks up in the configuration map sent from JavaScript.
 */
package sg.solvator.tracker.reactnative;

public class ConfigConstants {
    public static String ENVIRONMENT = "environment";
    public static String GEOLOCATION_ENABLED = "geolocationEnabled";
    public static String LOG_LEVEL = "logLevel";
    public static String SCREENVIEW_EVENT_ENABLED = "screenviewEventEnabled";
}
