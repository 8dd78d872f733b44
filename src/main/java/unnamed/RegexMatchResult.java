/*
 * Wraps one successful Matcher state over its input, so callers can read its groups and range and
 * move on to the next match. The groups list is built on first request and cached. next starts a
 * new matcher from the same pattern and leaves this one unchanged.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class RegexMatchResult {
    public final Matcher matcher;
    public MatchGroupList groups;
    public final MatchResultHelper groupsHelper;
    public final CharSequence input;

    public RegexMatchResult(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
        this.groupsHelper = new MatchResultHelper(this);
    }

    public final List getGroups() {
        if (this.groups == null) {
            this.groups = new MatchGroupList(this);
        }
        MatchGroupList groups = this.groups;
        Intrinsics.checkNotNull(groups);
        return groups;
    }

    public final IntSpan getRange() {
        Matcher groups = this.matcher;
        // The range is half-open: start 2 and end 5 cover indices 2 to 4.
        return RangesKt.until(groups.start(), groups.end());
    }

    public final RegexMatchResult next() {
        int i;
        Matcher matcher = this.matcher;
        CharSequence charSequence = this.input;
        // An empty match moves on by one so the same position is not matched again
        if (matcher.end() == matcher.start()) {
            i = matcher.end() + 1;
        } else {
            i = matcher.end();
        }
        // Past the input end nothing is left. E.g. an empty match at the end of a 3-char input
        // gives 4 and returns null.
        if (i <= charSequence.length()) {
            Matcher nextMatcher = matcher.pattern().matcher(charSequence);
            return MapUiUtils.findMatch(nextMatcher, i, charSequence);
        }
        return null;
    }
}
