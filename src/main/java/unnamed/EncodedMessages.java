package unnamed;

import com.obraren.tool.network.NetUrlHelper;

/** The addresses of the app's agreement pages: the user agreement's path, and the full addresses of the others. */
public final class EncodedMessages {

    public static final String MESSAGE_FORMAT_3 = "page/agreement";
    public static final String MESSAGE_FORMAT_4 = NetUrlHelper.getFullUrl("page/service");
    public static final String MESSAGE_FORMAT_5 = NetUrlHelper.getFullUrl("page/privacy");

    private EncodedMessages() {
    }
}
