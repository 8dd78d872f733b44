/*
 * Pairs a list of requested camera surface configs one-to-one with previously added candidate
 * configs. generatePermutations lists every ordering of candidate indices, and matchAssignment
 * tests them in order, accepting the first in which each candidate's size id is at least the
 * config's, the types are equal and the stream use cases fit. The result holds, at each config's
 * index, the candidate paired with it, or null when the counts differ or no ordering fits.
 */
package unnamed;

import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PermutationMatcher {
    public final ArrayList<SurfaceConfig> candidates = new ArrayList<>();

    // Collects every arrangement of distinct indices below count into results.
    public static void generatePermutations(ArrayList<int[]> results, int count, int[] indices, int position) {
        // A full arrangement is cloned because later recursion overwrites indices in place.
        if (position >= indices.length) {
            int[] permutation = indices.clone();
            results.add(permutation);
        } else {
            int value = 0;

            while (value < count) {
                int j = 0;

                // This loop scans the positions before the current one; a value already used there
                // is skipped, otherwise it is placed and the next position is filled. For count =
                // 3 this yields 6 arrays, starting [0,1,2] then [0,2,1], so the work grows as
                // count factorial.
                while (true) {
                    if (j >= position) {
                        indices[position] = value;
                        generatePermutations(results, count, indices, position + 1);
                        break;
                    }

                    if (value == indices[j]) {
                        break;
                    }

                    ++j;
                }

                ++value;
            }

        }
    }

    public final void addCandidate(SurfaceConfig candidate) {
        candidates.add(candidate);
    }

    // Looks for an arrangement in which every candidate supports the config it is paired with.
    public final List<SurfaceConfig> matchAssignment(ArrayList<SurfaceConfig> configs) {
        // An empty request returns an empty list even when candidates exist.
        if (configs.isEmpty()) {
            return new ArrayList();
        } else if (configs.size() != candidates.size()) {
            return null;
        } else {
            int count = candidates.size();
            ArrayList<int[]> permutations = new ArrayList<>();
            int[] indices = new int[count];
            boolean found = false;
            generatePermutations(permutations, count, indices, 0);
            SurfaceConfig[] assigned = new SurfaceConfig[configs.size()];
            int permutationCount = permutations.size();
            int p = 0;

            while (p < permutationCount) {
                int[] permutation = permutations.get(p);
                p++;
                boolean allSupported = true;
                int i = 0;

                while (i < candidates.size()) {
                    if (permutation[i] >= configs.size()) {
                        i++;
                        continue;
                    }

                    SurfaceConfig candidate = candidates.get(i);
                    SurfaceConfig other = configs.get(permutation[i]);
                    Intrinsics.checkNotNullParameter(other, "other");

                    boolean supported;
                    // A candidate supports a config when the config's size id is not larger, the
                    // types are equal, and the candidate's use case is DEFAULT or the config's use
                    // case is DEFAULT or the same. Example: a non-default candidate accepts a
                    // DEFAULT config but rejects a config with a different non-default use case.
                    if (other.getConfigSize().getId() <= candidate.getConfigSize().getId() && other.getConfigType() == candidate.getConfigType()) {
                        StreamUseCase useCase = candidate.getStreamUseCase();
                        StreamUseCase defaultUseCase = StreamUseCase.DEFAULT;
                        if (useCase != defaultUseCase) {
                            StreamUseCase otherUseCase = other.getStreamUseCase();
                            supported = otherUseCase == defaultUseCase || otherUseCase == useCase;
                        } else {
                            supported = true;
                        }
                    } else {
                        supported = false;
                    }

                    allSupported &= supported;
                    // The first unsupported pair ends this permutation early.
                    if (!allSupported) {
                        break;
                    }

                    // assigned is not cleared between permutations, but an accepted permutation
                    // writes every slot, since it covers each config index exactly once, so
                    // leftovers from rejected tries are overwritten.
                    assigned[permutation[i]] = candidates.get(i);
                    i++;
                }

                if (allSupported) {
                    found = true;
                    break;
                }
            }

            // Arrays.asList wraps the array as a fixed-size list.
            return found ? Arrays.asList(assigned) : null;
        }
    }
}
