/**
 * Callback that ExprNode.visitChild calls with a single child node.
 */
public interface NodeVisitor {
  public void visit(ExprNode next);
}
