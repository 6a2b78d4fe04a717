// Stands for the layout node compared by depth and layer (androidx.compose.ui.node.LayoutNode, internal to compose-ui,
// so only the two members the comparator reads).
package layout

interface LayoutNodeWrapper {
    val depth: Int
    val layer: Float
}
