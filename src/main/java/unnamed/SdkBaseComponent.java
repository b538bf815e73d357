package unnamed;

public class SdkBaseComponent extends BaseComponent { }
