package unnamed;

/** Decides whether the launch page's work is held back (true: it is). */
public interface PageChecker<T> {

    boolean check(T work);
}
