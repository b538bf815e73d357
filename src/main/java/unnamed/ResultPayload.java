package unnamed;

/** The data a coded result carries: a message. */
public class ResultPayload {
    public String message;
}
