/*
 * Resets a project session when an event arrives. Without a current target nothing happens.
 * Otherwise the pipeline is cleared and a config rebuilt from the stored key, label, options and
 * two anchors is installed. A reset is then signalled, and each registered listener is notified.
 */
package unnamed;

import java.util.HashSet;

public final class TeardownAction implements EventListener2 {
    public final PointAnchor leftAnchor;
    public final String key;
    public final String label;
    public final ProjectSession session;
    public final MergedConfig options;
    public final PointAnchor rightAnchor;

    public TeardownAction(ProjectSession session, String key, String label, MergedConfig options, PointAnchor leftAnchor, PointAnchor rightAnchor) {
        this.session = session;
        this.key = key;
        this.label = label;
        this.options = options;
        this.leftAnchor = leftAnchor;
        this.rightAnchor = rightAnchor;
    }

    @Override
    public final void onEvent(CaptureRequestBundle event) {
        final ProjectSession session = this.session;
        if (session.getCurrentTarget() == null) return;
        // The pipeline is cleared before the new config is installed, and listeners are notified
        // last, so they see the new config and the reset already in place.
        session.clearPipeline();
        session.updateConfig(session.buildConfig(key, this.label, options, leftAnchor, rightAnchor));
        session.notifyReset();
        final ListenerRegistry registry = session.registry;
        DateFormats.checkMainThread();
        final HashSet<ConfigSource> listeners = (HashSet<ConfigSource>) registry.listeners;
        for (final ConfigSource listener : listeners) {
            // Each listener in the registry's set gets its own notifyListener call, in the set's
            // iteration order.
            registry.notifyListener(listener);
        }
    }
}
