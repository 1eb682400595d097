package sg.solvator.tracker;

/**
 * Log level to be used by the native tracker
 *
 * Maps to the native library log level
 */
public enum TrackerLogLevel {
    /**
     * Each constant is converted to the native level of the same name by TrackerConfig.
     */
    VERBOSE,
    DEBUG,
    ERROR
}
