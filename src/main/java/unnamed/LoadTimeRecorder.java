package unnamed;

class LoadTimeRecorder extends TimestampCache.CacheTask {
    final TimestampCache outer;

    final String key;

    LoadTimeRecorder(TimestampCache timestampCache, TimestampCache.TaskCallback callback, String key) {
        super(callback);
        this.outer = timestampCache;
        this.key = key;
    }

    @Override
    void saveTimestamp() {
        outer.prefs.edit().putLong(key, System.currentTimeMillis()).commit();
    }

    @Override
    void process() {
        super.process();
    }
}
