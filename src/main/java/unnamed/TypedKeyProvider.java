/*
 * Interface that supplies a key function, with a type function that defaults to one shared lambda
 * variant.
 */
package unnamed;

public interface TypedKeyProvider {
    Function1 getKey();

    default Function1 getType() {
        return MultiVariantLambda.VARIANT_4;
    }
}
