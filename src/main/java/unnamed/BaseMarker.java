package unnamed;

/** Marks the SDK's components by kind. */
public interface BaseMarker {
}
