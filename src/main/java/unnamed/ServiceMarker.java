/*
 * Empty marker interface whose only type relation is extending BaseMarker.
 */
package unnamed;

public interface ServiceMarker extends BaseMarker {

}
