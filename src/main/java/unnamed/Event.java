package unnamed;

import com.meizu.cloud.pushsdk.c.f.u3c7;
import com.meizu.cloud.pushsdk.c.f.u68a;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Event {
  protected final List<EventItem> events;
  protected final long timestamp;
  protected final String eventId;
  
  protected Event(Event.Builder<?> builder) {
    super();
    u68a.⁀(builder.events);
    u68a.⁀(builder.eventId);
    u68a.ڊ(!builder.eventId.isEmpty(), "eventId cannot be empty");
    this.events = builder.events;
    this.timestamp = builder.timestamp;
    this.eventId = builder.eventId;
  }
  
  public String getEventId() {
    return eventId;
  }
  
  public long getTimestamp() {
    return timestamp;
  }
  
  protected EventPayload fillParams(EventPayload params) {
    params.add("ei", getEventId());
    params.add("ts", Long.toString(getTimestamp()));
    return params;
  }
  
  public List<EventItem> getEvents() {
    return new ArrayList<EventItem>(events);
  }
  
  public static abstract class Builder<T extends Event.Builder<T>> {

    private List<EventItem> events;
    private long timestamp;
    private String eventId;

    protected abstract T self();

    public Builder() {
      super();
      this.events = new LinkedList<EventItem>();
      this.timestamp = System.currentTimeMillis();
      this.eventId = u3c7.Ϻ();
    }

    public T setTimestamp(long timestamp) {
      this.timestamp = timestamp;
      return self();
    }
  }
}
