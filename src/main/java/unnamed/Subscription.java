package unnamed;

/** A subscriber's link to its source: it asks for items, or cancels. */
public interface Subscription {

    void request(long count);

    void cancel();
}
