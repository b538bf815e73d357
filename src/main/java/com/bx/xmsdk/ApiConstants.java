package com.bx.xmsdk;

/**
 * The SDK server's paths. They are relative: {@link HttpClient} puts them under the server that the
 * setting {@code xmsdk_server_url} names.
 */
public final class ApiConstants {

    /** The session cookie the server last set; sent with the reports. */
    public static String COOKIE = "";

    public static final String BASE_URL = "";
    public static final String VERSION_URL = "";
    public static final String VERSION_PATH = "resource/version";
    public static final String MATERIAL_PATH = "material/get";
    public static final String MATERIALS_PATH = "material/list";
    public static final String REPORT_AD_URL = "game/ad/report";
    public static final String REPORT_GAME_STATUS_URL = "game/status/report";
    public static final String GET_GAME_DATA_URL = "game/data/get";
    public static final String SAVE_GAME_DATA_URL = "game/data/save";
    public static final String POST_GAME_INFO_URL = "game/ad/info";
    public static final String CAMPAIGN_PAGE_URL = "campaign/page?id=";
    public static final String ACTIVITY_DATA_URL = "campaign/data/get";
    public static final String UPDATE_ACTIVITY_DATA_URL = "campaign/data/update";
    public static final String WITHDRAW_URL = "campaign/withdraw";
    /** Where downloaded resources go, under the external storage root. */
    public static final String RESOURCE_DIR = "xmsdk/resources";

    private ApiConstants() {
    }
}
