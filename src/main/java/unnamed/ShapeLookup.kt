/*
 * Looks up graphics by value inside nodeGroup; both methods need nodeGroup set first.
 */
package unnamed

class ShapeLookup : ShapeContainer2 {
    var nodeGroup: NodeGroup? = null

    override fun getShapeForObject(value: Any?): Graphic? =
        nodeGroup!!.allNodesRecursive.find { it.value == value }

    override fun draw() = nodeGroup!!.disposeAll()
}
