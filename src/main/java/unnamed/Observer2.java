/*
 * Callbacks a consumer implements to receive a Subscription, items of T, an error, and completion.
 */
package unnamed;

public interface Observer2<T> {
    void onSubscribe(Subscription subscription);
    void onNext(T item);
    void onError(Throwable throwable);
    void onComplete();
}
