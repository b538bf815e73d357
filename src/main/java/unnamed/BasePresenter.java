package unnamed;

/** A screen's presenter, told of its screen's lifecycle. */
public interface BasePresenter {

    void resume();

    void pause();

    void destroy();
}
