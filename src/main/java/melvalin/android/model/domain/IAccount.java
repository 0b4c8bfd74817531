/*
 * Read-only view of an account, identified by its id.
 */
package melvalin.android.model.domain;

public interface IAccount {
    String getAccountId();
}
