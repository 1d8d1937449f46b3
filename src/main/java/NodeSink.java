/*
 * Evaluates an expression stored as a postfix sequence of ExprNodes, using a double stack.
 * Operands push a value, binary operators pop two and push one, unary ones rewrite the top, and a
 * user-defined operator pops as many arguments as its count. setNodes and setVariable must be
 * called before evaluate gives a result; with the default empty list, evaluate fails its final
 * stack check. evaluateRange samples evaluate across an interval, and toExpressionString rebuilds
 * infix text from the same list with a stack of strings.
 */
import java.io.Serializable;
import java.util.Vector;

// NodeSink: holds the parser's postfix list of ExprNodes, evaluates it at x and writes it back as text.
public class NodeSink implements Serializable {
    private Vector nodes = new Vector();
    private String variable = "";

    public void setNodes(Vector nodes) {
        this.nodes = nodes;
    }

    public void setVariable(String variable) {
        this.variable = variable;
    }

    public double evaluate(double x) throws MathException {
        // Sized to the node count, since each node pushes at most one value.
        double[] stack = new double[nodes.size()];
        int top = 0;
        for (int i = 0; i < nodes.size(); i++) {
            ExprNode node = (ExprNode)nodes.get(i);
            switch (node.getType()) {
            // Binary operators decrement top first, so stack[top] is the right operand and
            // stack[top - 1] the left, which takes the result; e.g. nodes 7, 2 and a divide leave
            // 3.5.
            case ExprNode.ADD_NODE: top--; stack[top - 1] += stack[top]; break;
            case 2: top--; stack[top - 1] -= stack[top]; break;
            case ExprNode.MULTIPLY_NODE: top--; stack[top - 1] *= stack[top]; break;
            case ExprNode.DIVIDE_NODE:
                top--;
                // Dividing by exactly zero raises MathException instead of giving an infinity or
                // NaN.
                if (stack[top] == 0) throw new MathException("");
                stack[top - 1] /= stack[top];
                break;
            case ExprNode.EXPONENT_NODE: top--; stack[top - 1] = Math.pow(stack[top - 1], stack[top]); break;
            case ExprNode.UNARY_MINUS_NODE: stack[top - 1] = -stack[top - 1]; break;
            case ExprNode.VALUE_NODE: stack[top++] = node.value; break;
            case ExprNode.IDENT_NODE:
                // Any identifier other than the configured variable makes the expression undefined
                // at every x.
                if (!node.text.equals(variable)) throw new MathException("");
                stack[top++] = x;
                break;
            case ExprNode.USERDEFINED_NODE:
                // The operator's count decides how many of the top values become its arguments,
                // copied in stack order so the deepest is args[0]; the result replaces them.
                double[] args = new double[node.operator.count];
                top -= args.length;
                System.arraycopy(stack, top, args, 0, args.length);
                stack[top++] = node.operator.apply(args);
                break;
            case ExprNode.FACTORIAL_NODE: stack[top - 1] = factorial(stack[top - 1]); break;
            // These node kinds add nothing to the value and leave the stack as it is.
            case 16: case ExprNode.LPAREN_NODE: case ExprNode.RPAREN_NODE: break;
            case ExprNode.PI_NODE: stack[top++] = Math.PI; break;
            default: throw new MathException(""); // a built-in function, whose name is hidden
            }
        }
        // Exactly one value must remain; a list with too few operators leaves more.
        if (top != 1) throw new MathException("");
        return stack[0];
    }

    // the values at samples evenly spaced points from start to end; NaN where undefined when lenient
    public double[] evaluateRange(double start, double end, double samples, boolean lenient) throws MathException {
        // A negative or fractional sample count is truncated toward zero and clamped at 0, which
        // gives an empty array.
        int count = Math.max((int)samples, 0);
        double[] values = new double[count];
        for (int i = 0; i < count; i++) {
            // Both ends are included: start 0, end 1 and 5 samples give x = 0, 0.25, 0.5, 0.75, 1;
            // a single sample is taken at start, avoiding a division by zero.
            double x = count == 1 ? start : start + (end - start) * i / (count - 1);
            try {
                values[i] = evaluate(x);
            } catch (MathException e) {
                // When not lenient, the first failure is rethrown and the values computed so far
                // are dropped.
                if (!lenient) throw e;
                values[i] = Double.NaN;
            }
        }
        return values;
    }

    public String toExpressionString() {
        Vector stack = new Vector();
        for (int i = 0; i < nodes.size(); i++) {
            ExprNode node = (ExprNode)nodes.get(i);
            switch (node.getType()) {
            // The right operand is popped first so the left one keeps its place; the result is
            // left text, node text, right text.
            case ExprNode.ADD_NODE: case 2: case ExprNode.MULTIPLY_NODE: case ExprNode.DIVIDE_NODE: case ExprNode.EXPONENT_NODE:
                String right = (String)stack.remove(stack.size() - 1);
                stack.add(stack.remove(stack.size() - 1) + node.toString() + right);
                break;
            case ExprNode.UNARY_MINUS_NODE: case ExprNode.FUNCTION_NODE: case ExprNode.USERDEFINED_NODE: stack.add(node.toString() + stack.remove(stack.size() - 1)); break;
            case ExprNode.VALUE_NODE: stack.add(format(node.value)); break;
            case ExprNode.FACTORIAL_NODE: stack.add(stack.remove(stack.size() - 1) + node.toString()); break;
            case 16: break;
            case ExprNode.LPAREN_NODE: stack.add(null); break; // marks where the bracketed part starts
            case ExprNode.RPAREN_NODE:
                // Everything pushed since the matching null marker is joined with commas, and the
                // marker is replaced by the bracketed text, so arguments a and b become "(a,b)".
                String inner = (String)stack.remove(stack.size() - 1);
                while (stack.lastElement() != null) inner = stack.remove(stack.size() - 1) + "," + inner;
                stack.set(stack.size() - 1, "(" + inner + ")");
                break;
            default: stack.add(node.toString());
            }
        }
        // The top entry holds the whole expression once the list has reduced to a single string.
        return stack.isEmpty() ? "" : (String)stack.lastElement();
    }

    private static double factorial(double n) throws MathException {
        // Only non-negative whole numbers are accepted; 2.5 or -1 raise MathException.
        if (n < 0 || n != Math.floor(n)) throw new MathException("");
        double result = 1;
        // The loop stops once the product overflows to infinity, so a huge n returns Infinity
        // without running n iterations; 0 and 1 give 1.
        for (int k = 2; k <= n && !Double.isInfinite(result); k++) result *= k;
        return result;
    }

    private static String format(double value) {
        // Whole values below 1e15 in size print without a trailing ".0", e.g. 3.0 gives "3";
        // others keep Java's own text.
        if (value == Math.rint(value) && Math.abs(value) < 1e15) return String.valueOf((long)value);
        return String.valueOf(value);
    }
}
