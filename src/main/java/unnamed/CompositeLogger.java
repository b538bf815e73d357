package unnamed;

/**
 * 复合日志记录器，可以同时输出到多个日志源
 */
public class CompositeLogger implements Logger {
    private Logger first = null;
    private Logger second = null;

    /**
     * 创建复合日志记录器
     * @param first 第一个日志源
     * @param second 第二个日志源
     */
    public CompositeLogger(Logger first, Logger second) {
        this.first = first;
        this.second = second;
    }
    
	@Override
    public void log(String str) {
        if (first != null) {
            first.log(str);
        }
        if (second != null) {
            second.log(str);
        }
    }

    @Override
	public void logError(String str, Throwable t) {
        if (first != null) {
            first.logError(str, t);
        }
        if (second != null) {
            second.logError(str, t);
        }
	}

    @Override
	public void logWarning(String str) {
	}
}
