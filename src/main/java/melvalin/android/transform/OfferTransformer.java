/*
 * Turns the offer list response into domain offers with id and title, a null title becoming empty
 * and a null list giving no offers.
 */
package melvalin.android.transform;

import melvalin.android.api.response.OfferJson;
import melvalin.android.model.domain.IOffer;
import melvalin.android.model.domain.Offer;

import java.util.List;

public class OfferTransformer implements ITransformer<List<OfferJson>, List<IOffer>> {
    @Override
    public List<IOffer> apply(final List<OfferJson> json) throws Exception {
        return Transform.all(json, offer -> new Offer(offer.getId(), Safe.string(offer.getTitle())));
    }
}
