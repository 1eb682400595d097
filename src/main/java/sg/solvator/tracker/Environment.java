package sg.solvator.tracker;

import com.snowplowanalytics.snowplow.tracker.emitter.HttpMethod;
import com.snowplowanalytics.snowplow.tracker.emitter.RequestSecurity;
import com.snowplowanalytics.snowplow.tracker.utils.LogLevel;

/**
 * Collector environments.
 * Emitter URL links to concrete staging/development/production environments.
 */
public enum Environment {

    DEVELOPMENT("snowplow.collector-staging.example"),
    STAGING("snowplow.collector-staging.example"),
    PRODUCTION("snowplow-mobile.solvator.sg");

    private String namespace;

    private String collectorUrl;

    private RequestSecurity security;

    private HttpMethod method;

    private LogLevel logLevel;

    /**
     * Every constant starts with HTTPS POST, verbose logging and the plain class-name namespace.
     * The static block below then overrides these per constant.
     */
    private Environment(String url) {
        this.namespace = Tracker.class.getSimpleName();
        this.security = RequestSecurity.HTTPS;
        this.method = HttpMethod.POST;
        this.logLevel = LogLevel.VERBOSE;
        this.collectorUrl = url;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getCollectorUrl() {
      return collectorUrl;
    }

    public RequestSecurity getSecurity() {
        return security;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public LogLevel getLogLevel(){ return logLevel;}

    /**
     * This changes the shared enum constant, so the new level applies to every later use of that
     * environment in the process.
     */
    public void setLogLevel(LogLevel logLevel) { this.logLevel = logLevel; }

    /**
     * Environment specific class fields can be set here.
     */
    static {
        DEVELOPMENT.namespace = Tracker.class.getSimpleName()+" Development";
        STAGING.namespace = Tracker.class.getSimpleName()+" Staging";
        PRODUCTION.namespace = Tracker.class.getSimpleName();
        // Production logs errors only.
        PRODUCTION.logLevel = LogLevel.ERROR;
    }

}
