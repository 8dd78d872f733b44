/*
 * Tracks which back callback is current for the dispatcher it was built with. Selector 0 walks the
 * dispatcher's callback list b from last to first, finds the last callback whose a flag is set,
 * and stores it in c. Any other selector repeats that scan only while c is unset and leaves c as
 * it was.
 */
package unnamed;

import java.util.ListIterator;

public final class BackEventHandler extends Lambda implements Function1 {
    public final OnBackPressedDispatcher owner;
    public final int selector;

    public BackEventHandler(OnBackPressedDispatcher onBackPressedDispatcher, int selector) {
        super(1);
        this.selector = selector;
        this.owner = onBackPressedDispatcher;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            case 0: {
                OnBackPressedDispatcher onBackPressedDispatcher = owner;
                Object next;
                // Starting at size() and stepping with previous() visits b last to first, so the
                // last flagged entry wins; for [x(a=true), y(a=false), z(a=true)] the loop stops
                // at z.
                ListIterator listIterator = onBackPressedDispatcher.b.listIterator(onBackPressedDispatcher.b.size());
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        // An empty list, or one with no flagged callback, ends with null, which
                        // clears c below.
                        next = null;
                        break;
                    }
                    next = listIterator.previous();
                    if (((OnBackPressedCallback) next).a) {
                        break;
                    }
                }
                onBackPressedDispatcher.c = (OnBackPressedCallback) next;
                return Unit.INSTANCE;
            }
            default: {
                OnBackPressedDispatcher onBackPressedDispatcher = owner;
                // c is never written on this path, whatever the scan finds.
                if (onBackPressedDispatcher.c == null) {
                    // Looks up the last enabled callback; the result is not used further.
                    ListIterator listIterator = onBackPressedDispatcher.b.listIterator(onBackPressedDispatcher.b.size());
                    while (true) {
                        Object previous;
                        if (listIterator.hasPrevious()) {
                            previous = listIterator.previous();
                            if (!((OnBackPressedCallback) previous).a) {
                                continue;
                            }
                        } else {
                            previous = null;
                        }
                        OnBackPressedCallback backCallback = (OnBackPressedCallback) previous;
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
