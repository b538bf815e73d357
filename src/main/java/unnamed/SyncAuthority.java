package unnamed;

/** The app's account sync: its content authority and its account type. */
public final class SyncAuthority {

    public static final String AUTHORITY = "com.quavafen.stepaward.account.sync";
    public static final String ACCOUNT_TYPE = "com.quavafen.stepaward.account";

    private SyncAuthority() {
    }
}
