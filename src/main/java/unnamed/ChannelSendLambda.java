/*
 * Zero-argument lambda whose behaviour is picked by caseIndex. Case 0 offers a signal on the
 * holder's channel, and any other index reports whether the holder is still open.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.channels.SendChannel;

public final class ChannelSendLambda extends Lambda<Object> implements NodeFactory {
    public final ModifierContext channelHolder;

    public final int caseIndex;

    public ChannelSendLambda(ModifierContext channelHolder, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.channelHolder = channelHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // trySend does not suspend, and its result is discarded, so a full or closed
                // channel drops the signal; a null channel sends nothing.
                SendChannel sendChannel = this.channelHolder.channel;
                if (sendChannel != null) {
                    ChannelResult.box_impl(sendChannel.trySend_JP2dKIU(NoneModifier.instance));
                }
                return Unit.INSTANCE;
            default:
                return Boolean.valueOf(!this.channelHolder.isClosed());
        }
    }
}
