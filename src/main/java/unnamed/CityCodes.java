/*
 * Integer codes and a city name; CODE_PRIMARY and CODE_TERTIARY share 1090.
 */
package unnamed;

public interface CityCodes {

    int CODE_PRIMARY = 1090;

    String CITY_NAME = "广州";

    int CODE_SECONDARY = 1080;

    int CODE_TERTIARY = 1090;

}
