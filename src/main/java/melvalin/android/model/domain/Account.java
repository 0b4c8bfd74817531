/*
 * Domain account that holds only its id, set once in the constructor.
 */
package melvalin.android.model.domain;

public final class Account implements IAccount {
    private final String mAccountId;

    public Account(final String accountId) {
        mAccountId = accountId;
    }

    @Override
    public String getAccountId() {
        return mAccountId;
    }
}
