/*
 * Interface for a stage that processes with a BiFunctionOperator and an ew3, and exposes a
 * ResultType result.
 */
package unnamed;

public interface PipelineStage {
    Object process(BiFunctionOperator operator, ew3 lambda);
    ResultType getResult();
}
