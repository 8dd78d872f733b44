/*
 * Feature-group resolution result naming the single UseCase that could not be supported. Equality,
 * hashing and toString all delegate to that use case, so two results are equal exactly when their
 * use cases are equal.
 */
package unnamed;

import androidx.camera.core.UseCase;
import androidx.camera.core.featuregroup.impl.resolver.FeatureGroupResolutionResult;
import kotlin.jvm.internal.Intrinsics;

public final class UnsupportedUseCaseState implements FeatureGroupResolutionResult {
    public final UseCase unsupportedUseCase;

    public UnsupportedUseCaseState(UseCase listener) {
        this.unsupportedUseCase = listener;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnsupportedUseCaseState)) {
            return false;
        }
        UnsupportedUseCaseState unsupportedUseCaseState = (UnsupportedUseCaseState) o;
        // Equality depends only on the use case; no other state is compared.
        return Intrinsics.areEqual(this.unsupportedUseCase, unsupportedUseCaseState.unsupportedUseCase);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.unsupportedUseCase.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Produces, for example, UnsupportedUseCase(unsupportedUseCase=<use case's toString>).
        return "UnsupportedUseCase(unsupportedUseCase=" + this.unsupportedUseCase + ')';
    }
}
