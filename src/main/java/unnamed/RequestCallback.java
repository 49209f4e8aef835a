package unnamed;

/**
 * onError receives reply info plus a string, while onSuccess receives only a string.
 */
public interface RequestCallback {
    void onError(ReplyInfo replyInfo, String str);

    void onSuccess(String str);
}
