/*
 * Holds a mutable options bundle for a use-case configuration and produces configs from it. The
 * bundle constructor checks the bundle's target class, then stamps the STREAM_SHARING capture
 * type, the ProjectSession target class and a generated name if none is set. The kind constructor
 * starts from OptionsBundle.create() and stamps TargetSession only for kind 1. getSession exposes
 * the bundle, createOptionsFactory and createStreamBuilder wrap it in ImmutableOptions, and
 * copyOptionsInto fills it from a provider.
 */
package unnamed

import java.util.UUID

class CameraConfigBuilder : SessionProvider, UseCaseConfigSource {
    val kind: Int
    val config: OptionsBundle

    /**
     * Always sets kind 3. A preset target class other than ProjectSession throws before anything
     * is written. A caller-supplied TARGET_NAME is kept, and only a missing one becomes
     * "canonicalName-randomUUID".
     */
    constructor(config: OptionsBundle) {
        kind = 3
        this.config = config
        val target = config.retrieveOrDefault(TargetConfigKeys.TARGET_CLASS, null)
        if (target != null && target != ProjectSession::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for ${this}: $target")
        }
        config.insert(MergedConfig.CAPTURE_TYPE, CameraUseCaseType.STREAM_SHARING)
        config.insert(TargetConfigKeys.TARGET_CLASS, ProjectSession::class.java)
        if (config.retrieveOrDefault(TargetConfigKeys.TARGET_NAME, null) == null) {
            config.insert(TargetConfigKeys.TARGET_NAME, "${ProjectSession::class.java.canonicalName}-${UUID.randomUUID()}")
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        config = OptionsBundle.create()
        // Only kind 1 stamps a target class and name, and other kinds keep the bundle exactly as
        // created.
        when (kind) {
            1 -> {
                val target = config.retrieveOrDefault(TargetConfigKeys.TARGET_CLASS, null)
                if (target != null && target != TargetSession::class.java) {
                    throw IllegalArgumentException("Invalid target class configuration for ${this}: $target")
                }
                config.insert(TargetConfigKeys.TARGET_CLASS, TargetSession::class.java)
                if (config.retrieveOrDefault(TargetConfigKeys.TARGET_NAME, null) == null) {
                    config.insert(TargetConfigKeys.TARGET_NAME, "${TargetSession::class.java.canonicalName}-${UUID.randomUUID()}")
                }
            }
        }
    }

    // Kinds 0 and 2 expose no mutable config.
    override fun getSession(): KeyManager {
        if (kind == 0 || kind == 2) throw NullPointerException()
        return config
    }

    override fun createOptionsFactory(): MergedConfig = StreamSharingUseCaseConfig(ImmutableOptions.from(config))

    fun createStreamBuilder(): StreamConfig = StreamConfig(ImmutableOptions.from(config))

    /**
     * The parameter shadows the field, so this.config is the destination. For each listed option,
     * the provider's getPriority and retrieve results are passed to insertWithPriority.
     */
    fun copyOptionsInto(config: ComposableProvider) {
        for (option in config.listOptions()) {
            @Suppress("UNCHECKED_CAST")
            option as ConfigOption<Any>
            val value = config.getPriority(option)
            val stored = config.retrieve(option)
            this.config.insertWithPriority(option, value, stored)
        }
    }
}
