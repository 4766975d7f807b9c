/*
 * Single-method interface mapping a PreparableResource and TransformOptions to a
 * PreparableResource.
 */
package unnamed;

public interface ResponseTransformer {
    PreparableResource transform(
            PreparableResource request, TransformOptions options);
}
