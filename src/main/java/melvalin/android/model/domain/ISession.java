/*
 * Read-only view of a session's user token.
 */
package melvalin.android.model.domain;

public interface ISession {
    String getUserToken();
}
