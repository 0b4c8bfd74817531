/*
 * Makes a domain session from the device registration response, carrying only its user token.
 */
package melvalin.android.transform;

import melvalin.android.api.response.RegisterDeviceJson;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.domain.Session;

public class SessionTransformer implements ITransformer<RegisterDeviceJson, ISession> {
    @Override
    public ISession apply(final RegisterDeviceJson json) {
        return new Session(json.getUserToken());
    }
}
