/*
 * Keeps the application component for the whole process, plus an optional dealership component for
 * the current session.
 */
package melvalin.android.di;

import melvalin.android.di.component.ApplicationComponent;
import melvalin.android.di.component.DealershipComponent;

import com.google.common.base.Optional;

/**
 * Holds the application graph, and the dealership session's graph once the launcher has set one up.
 */
public class ComponentHolder {
    private final ApplicationComponent mApplicationComponent;
    private DealershipComponent mDealershipComponent;

    public ComponentHolder(final ApplicationComponent applicationComponent) {
        mApplicationComponent = applicationComponent;
    }

    public ApplicationComponent applicationComponent() {
        return mApplicationComponent;
    }

    /**
     * Absent until setDealershipComponent is called. It is absent again after a call with null,
     * since fromNullable maps null to absent.
     */
    public Optional<DealershipComponent> dealershipComponent() {
        return Optional.fromNullable(mDealershipComponent);
    }

    /**
     * Replaces any earlier session graph; nothing here releases the old one.
     */
    public void setDealershipComponent(final DealershipComponent dealershipComponent) {
        mDealershipComponent = dealershipComponent;
    }
}
