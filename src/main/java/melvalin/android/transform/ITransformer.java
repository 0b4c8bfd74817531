package melvalin.android.transform;

import io.reactivex.functions.Function;

/**
 * Turns an API value into a domain value; usable directly in Observable.map.
 */
public interface ITransformer<I, O> extends Function<I, O> {
}
