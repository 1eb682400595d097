/*
 * Holds the settings used to start the tracker: target environment, native log level, and the
 * geolocation and screen-view switches. A new instance starts at staging, verbose logging,
 * geolocation off and screen views on. Each setter changes one value on its own. The log level is
 * given as the module's own enum but stored as the native library's level, so getLogLevel returns
 * the native type.
 */
package sg.solvator.tracker;

import com.snowplowanalytics.snowplow.tracker.utils.LogLevel;

public class TrackerConfig {
    private Environment environment;
    private LogLevel logLevel;
    private boolean isGeoLocationEnabled;
    private boolean isScreenviewEventsEnabled;

    public TrackerConfig() {
        this.environment = Environment.STAGING;
        this.logLevel = LogLevel.VERBOSE;
        this.isGeoLocationEnabled = false;
        this.isScreenviewEventsEnabled = true;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(TrackerLogLevel logLevel) {
        // ERROR and DEBUG map one-to-one. Any other constant falls through to VERBOSE. Switching
        // on a null argument throws NullPointerException.
        switch (logLevel) {
            case ERROR:
                this.logLevel = LogLevel.ERROR;
                break;
            case DEBUG:
                this.logLevel = LogLevel.DEBUG;
                break;
            case VERBOSE:
            default:
                this.logLevel = LogLevel.VERBOSE;
        }
    }

    public boolean isGeoLocationEnabled() {
        return isGeoLocationEnabled;
    }

    public void setGeoLocationEnabled(boolean geoLocationEnabled) {
        isGeoLocationEnabled = geoLocationEnabled;
    }

    public boolean isScreenviewEventsEnabled() {
        return isScreenviewEventsEnabled;
    }

    public void setScreenviewEventsEnabled(boolean screenviewEventsEnabled) {
        isScreenviewEventsEnabled = screenviewEventsEnabled;
    }
}
