/*
 * Turns the account list response into domain accounts holding only each account id; a null list
 * gives an empty list.
 */
package melvalin.android.transform;

import melvalin.android.api.response.AccountJson;
import melvalin.android.model.domain.Account;
import melvalin.android.model.domain.IAccount;

import java.util.List;

public class AccountTransformer implements ITransformer<List<AccountJson>, List<IAccount>> {
    @Override
    public List<IAccount> apply(final List<AccountJson> json) throws Exception {
        return Transform.all(json, account -> new Account(account.getAccountId()));
    }
}
