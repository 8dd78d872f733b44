/*
 * A Kotlin Sequence type that also offers two int-taking methods, each returning another Sequence.
 */
package unnamed;

import kotlin.sequences.Sequence;

public interface CombinatorFactory extends Sequence {
    Sequence a(int i);

    Sequence b(int i);
}
