/*
 * Domain account that holds its id and the token the single-account call returns, both fixed in
 * the constructor.
 */
package melvalin.android.model.domain;

public final class AccountDetail implements IAccountDetail {
    private final String mAccountId;
    private final String mAccountToken;

    public AccountDetail(final String accountId, final String accountToken) {
        mAccountId = accountId;
        mAccountToken = accountToken;
    }

    @Override
    public String getAccountId() {
        return mAccountId;
    }

    @Override
    public String getAccountToken() {
        return mAccountToken;
    }
}
