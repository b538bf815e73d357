package unnamed;

/** A log the SDK writes to. */
public interface Logger {

    void log(String message);

    void logError(String message, Throwable error);

    void logWarning(String message);
}
