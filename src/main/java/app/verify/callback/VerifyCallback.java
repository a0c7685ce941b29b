package app.verify.callback;

/**
 * Result of a real-person verification started with a server token.
 */
public interface VerifyCallback {

    void onSuccess();

    /** The verification could not run, for example no camera or a bad token. */
    void onError(String message);

    /** The person did not pass the verification. */
    void onFail(String message);
}
