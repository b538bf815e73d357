package unnamed;

public class ReportRequest extends Event {

    private String title;
    private String description;
    private String eventName;
    private String pageVersion;
    private String pageName;
    private String sourceId;
    private String message;
    private String extraContent;
    private int branch;


    protected ReportRequest(Builder<?> builder) {
        super(builder);

        title = builder.title;
        description = builder.description;
        eventName = builder.eventName;
        pageVersion = builder.pageVersion;
        pageName = builder.pageName;
        sourceId = builder.sourceId;
        message = builder.message;
        extraContent = builder.extraContent;
        branch = builder.branch;
    }

    public static Builder<?> builder() {
        return new ConcreteBuilder();
    }

    public ParamMap toMap() {
        ParamMap params = new ParamMap();
        params.put("en",eventName);
        params.put("ti",title);
        params.put("di",description);
        params.put("pv",pageVersion);
        params.put("pn",pageName);
        params.put("si",sourceId);
        params.put("ms",message);
        params.put("ect",extraContent);
        params.putInt("br",branch);
        return finish(params);
    }


    private static class ConcreteBuilder extends Builder {

        @Override
        protected Event.Builder self() {
            return asConcrete();
        }

        protected ConcreteBuilder asConcrete() {
            return this;
        }
    }

    public static abstract class Builder<T extends Builder<T>> extends Event.Builder<T> {

        private String eventName;

        private String pageVersion;

        private String title;

        private String message;

        private String extraContent;

        private String sourceId;

        private String description;

        private String pageName;

        private int branch = 0;


        public T setEventName(String eventName) {
            this.eventName = eventName;
            return (T) self();
        }

        public T setExtraContent(String extraContent) {
            this.extraContent = extraContent;
            return (T) self();
        }


        public ReportRequest build() {
            return new ReportRequest(this);
        }

        public T setMessage(String message) {
            this.message = message;
            return (T) self();
        }

        public T setPageVersion(String pageVersion) {
            this.pageVersion = pageVersion;
            return (T) self();
        }

        public T setSourceId(String sourceId) {
            this.sourceId = sourceId;
            return (T) self();
        }

        public T setTitle(String title) {
            this.title = title;
            return (T) self();
        }

        public T setBranch(int branch) {
            this.branch = branch;
            return (T) self();
        }

        public T setPageName(String pageName) {
            this.pageName = pageName;
            return (T) self();
        }

        public T setDescription(String description) {
            this.description = description;
            return (T) self();
        }
    }
}
