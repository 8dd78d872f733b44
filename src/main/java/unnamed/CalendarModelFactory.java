/*
 * Defers the creation of a CalendarItem. It captures five arguments, and each invoke builds a
 * fresh CalendarItem from them, passing 0 as the fourth constructor argument.
 */
package unnamed;

import java.util.Locale;
import kotlin.jvm.internal.Lambda;

public final class CalendarModelFactory extends Lambda<Object> implements ActionHandler {

    public final Long initialMillis;

    public final Long clockAdapter;

    public final IntSpan span;

    public final DatabaseProvider databaseProvider;

    public final Locale locale;

    public CalendarModelFactory(Long initialMillis, Long clockAdapter, IntSpan span, DatabaseProvider databaseProvider, Locale locale) {
        // Arity 0 matches the no-argument invoke.
        super(0);
        this.initialMillis = initialMillis;
        this.clockAdapter = clockAdapter;
        this.span = span;
        this.databaseProvider = databaseProvider;
        this.locale = locale;
    }

    @Override
    public final Object invoke() {
        return new CalendarItem(this.initialMillis, this.clockAdapter, this.span, 0, this.databaseProvider, this.locale);
    }
}
