package unnamed;

public class ServerConfig {
    public static boolean    enabled;

    public static String  serverHost = "10.237.14.141";
}
