/*
 * A zero-argument function that reads the data provider's current value on each invoke instead of
 * capturing it once.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ProviderLambda extends Lambda<Object> implements ActionHandler {
    public final DataProvider source;

    public ProviderLambda(final DataProvider source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return this.source.getValue();
    }
}
