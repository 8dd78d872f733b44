/*
 * Item content for a lazy list of share contacts: for each index it draws a column with the
 * contact's nickname and a caption made of a source label and, when present, the phone number.
 * Tapping runs a remembered ContactClickAction built from the pick callback, the contact and the
 * long-press callback. The change flags decide whether the whole item can be skipped; otherwise
 * the column node is created or reused and its layout, composition locals and modifier are set
 * before the two Text calls fill it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.internal.Lambda;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import unnamed.Dp;

import com.caldatia.ls_map_android.data.remote.ShareContactDto;

import java.util.List;

public final class ContactItemContent extends Lambda<Object> implements QuadFunction {
    public final /* synthetic */ List $contacts;
    public final /* synthetic */ NodeFactory $onLongPress;
    public final /* synthetic */ Function1 $onPick;

    /**
     * Constructor order is list, pick callback, long-press callback; the long-press callback is
     * the NodeFactory.
     */
    public ContactItemContent(List list, Function1 function1, NodeFactory nodeFactory) {
        super(4);
        this.$contacts = list;
        this.$onPick = function1;
        this.$onLongPress = nodeFactory;
    }

    @Override // unnamed.QuadFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.a items = (androidx.compose.foundation.lazy.a) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // Bits 1 to 3 of changed describe items; when the caller left them at zero, 4 marks a
        // changed items object and 2 an unchanged one.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same for index in bits 4 to 6: 32 for changed, 16 for unchanged.
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Mask 147 keeps bit 1 (force), 2, 16 and 128; skipping needs force clear and all three
        // unchanged bits set. Example: changed 0 with items and index unchanged gives dirty 18,
        // and 18 & 147 = 18, not 146, so the item is drawn.
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
            }
            // An index outside the list throws from get.
            ShareContactDto contact = (ShareContactDto) this.$contacts.get(index);
            composer.startReplaceGroup(492261421);
            // A source exactly equal to friend picks the first label; any other source, null
            // included, picks the second.
            StringBuilder sbCreateStringBuilder = ComposeNodeUpdater.createStringBuilder(Intrinsics.areEqual(contact.getSource(), "friend") ? "好友" : "同部门");
            String phone = contact.getPhone();
            if (phone != null) {
                // A blank phone counts as absent. Example: phone 123 gives the label then · 123,
                // while a phone of only spaces gives just the label.
                if (StringsKt.isBlank(phone)) {
                    phone = null;
                }
                if (phone != null) {
                    sbCreateStringBuilder.append(" · " + phone);
                }
            }
            String string = sbCreateStringBuilder.toString();
            Modifier modifierThen = Modifier.Companion.then(androidx.compose.foundation.layout.c.a);
            composer.startReplaceGroup(1539915618);
            Function1 function1 = this.$onPick;
            // Non-short-circuit | so all three changed calls run every time; each call reads its
            // own slot, and skipping one would shift the later reads.
            boolean zChanged = composer.changed(function1) | composer.changed(contact);
            NodeFactory nodeFactory = this.$onLongPress;
            boolean zChanged2 = zChanged | composer.changed(nodeFactory);
            Object rememberedValue = composer.rememberedValue();
            // The click action is rebuilt only when a captured input changed or nothing was
            // remembered yet.
            if (zChanged2 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ContactClickAction(0, function1, contact, nodeFactory);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            Modifier paddedModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.c.c(7, (NodeFactory) rememberedValue, modifierThen, null, false), 0.0f, Dp.constructor_impl(10), 1);
            // Children stack from the top and align to the start edge.
            ColumnMeasurePolicy columnMeasurePolicy = ColumnLayoutFactory.columnMeasurePolicy(SpaceDistribution.Start, Alignment.Companion.getStart(), composer, 0);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            NodeFactory constructor = companion.getConstructor();
            // Throws when the composer has no applier, since the node cannot be built without one.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is created on first insertion; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            ComposableFunction2 composableFunction2UpdateLayout = ComposeNodeUpdater.updateLayout(companion, nodeComposer, columnMeasurePolicy, nodeComposer, currentCompositionLocalMap);
            // The composite key hash is written only on insertion or when the remembered hash
            // differs.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                MiscUtils.updateAndApply(compositeKeyHash, nodeComposer, compositeKeyHash, composableFunction2UpdateLayout);
            }
            Updater.set_impl_2(nodeComposer, modifierMaterializeModifier, companion.getSetModifier());
            // Nickname in title style, then the caption in muted colour and caption style.
            TextComposables.Text(contact.getNickname(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, MapEditUtils.getTypography(composer).titleStyle, composer, 0, 0, 65534);
            TextStyle captionStyle = MapEditUtils.getTypography(composer).captionStyle;
            TextComposables.Text(string, null, MapEditUtils.getColorScheme(composer).mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 65530);
            // Closes the column node before the replace group opened at the start of the item.
            composer.endNode();
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
