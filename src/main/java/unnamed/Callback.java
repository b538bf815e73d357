package unnamed;

/** Hears that a piece of report work is done. */
public interface Callback {

    void onComplete();
}
