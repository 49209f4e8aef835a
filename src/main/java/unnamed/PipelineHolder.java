/*
 * Holds one NodeTransformPipeline created at construction from the given providers and transforms.
 */
package unnamed;

public final class PipelineHolder {
    public final NodeTransformPipeline pipeline;

    public PipelineHolder(NodeProvider layoutNode, NodeProvider outerTransforms, TransformProvider innerTransforms) {
        this.pipeline = new NodeTransformPipeline(layoutNode, outerTransforms, innerTransforms, 11);
    }
}
