package unnamed;

public interface TextReporter {
    void report(String text);

    void reportWithTag(String tag, String text);
}
