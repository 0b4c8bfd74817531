/*
 * Builds the domain account detail from an account response, keeping only its account id and
 * token, passed on without null checks.
 */
package melvalin.android.transform;

import melvalin.android.api.response.AccountJson;
import melvalin.android.model.domain.AccountDetail;
import melvalin.android.model.domain.IAccountDetail;

public class AccountDetailTransformer implements ITransformer<AccountJson, IAccountDetail> {
    @Override
    public IAccountDetail apply(final AccountJson json) {
        return new AccountDetail(json.getAccountId(), json.getAccountToken());
    }
}
