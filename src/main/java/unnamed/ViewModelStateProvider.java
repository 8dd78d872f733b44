/*
 * Supplier whose get() reads the holder's lazily computed result: variant 0 passes its config to
 * the holder's factory, and any other variant returns its streamConfigMap.
 */
package unnamed;

public final class ViewModelStateProvider implements CameraManagerProvider {
    public final int variant;
    public final ProviderHolder holder;

    public ViewModelStateProvider(ProviderHolder providerHolder, int i) {
        this.variant = i;
        this.holder = providerHolder;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                ProviderHolder providerHolder = this.holder;
                // The factory runs on every call; only lazyResult is computed once.
                return (dw) providerHolder.factory.invoke(((CameraGraphCreationResult) providerHolder.lazyResult.getValue()).config);
            default:
                return ((CameraGraphCreationResult) this.holder.lazyResult.getValue()).streamConfigMap;
        }
    }
}
