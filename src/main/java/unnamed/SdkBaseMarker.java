package unnamed;

public interface SdkBaseMarker extends BaseMarker { }
