package unnamed;

public interface ThrowingConsumer {

    void accept(HttpResponse t) throws Throwable;
}
