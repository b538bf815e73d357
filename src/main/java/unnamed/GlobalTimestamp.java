package unnamed;

public class GlobalTimestamp {

    private static long timestamp;

    public static long getTimestamp(){
        return timestamp;
    }

    public static void setTimestamp(long time){
        timestamp = time;
    }
}
