package unnamed;

/**
 * The profile photo a user's image request loads (ShapeRenderer.createClient): the photo URL, which is the
 * request's data, and the zuid of the account it belongs to.
 */
public final class ServerInfo {
    public final String baseUrl;
    public final String zuid;

    public ServerInfo(String baseUrl, String zuid) {
        this.baseUrl = baseUrl;
        this.zuid = zuid;
    }
}
