package unnamed;

/** The inside guide's state that its triggers ({@link BaseAdPresenter}) share. */
interface AdStateHolder {

    /** The guide's settings, with the state its checks read; null until the server answered. */
    AdRequest getConfig();

    /** A trigger fired and its check passed: the guide shows its ad at the position. */
    void show(String positionId);
}
