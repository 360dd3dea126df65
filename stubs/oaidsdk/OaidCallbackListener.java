// Stand-in for the MSA OAID SDK callback (package renamed oaidsdk in the app): the result of one
// OAID request.
package oaidsdk;

public interface OaidCallbackListener {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception error);
}
