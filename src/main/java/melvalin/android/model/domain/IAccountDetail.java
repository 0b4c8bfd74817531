/*
 * Read-only view of an account id together with its token.
 */
package melvalin.android.model.domain;

public interface IAccountDetail {
    String getAccountId();

    String getAccountToken();
}
