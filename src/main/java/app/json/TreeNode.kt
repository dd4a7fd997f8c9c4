/*
 * Declares tree-node operations: set a parent, add a child, detach.
 */
package app.json

import storage.RawBatchEvent

interface TreeNode {
    fun setParent(root: TreeNode)
    fun addChild(dummy: RawBatchEvent)
    fun detach()
}
