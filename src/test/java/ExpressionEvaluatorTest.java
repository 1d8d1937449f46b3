/*
 * Checks parsing, evaluation, sampling and printing of ExpressionEvaluator through small helpers.
 * parse builds an evaluator and names x as its variable, value evaluates at one x, and
 * assertUndefined requires a MathException. One test builds a NodeSink from hand-made nodes, and
 * another fills one through ExpressionParser.parseInto, to check evaluation at the node level.
 */
import java.util.Vector;
import org.junit.Test;
import static org.junit.Assert.*;

// ExpressionEvaluatorTest: formulas parsed by ExpressionParser and evaluated through NodeSink.
public class ExpressionEvaluatorTest {

    private static ExpressionEvaluator parse(String formula) throws ParseException {
        ExpressionEvaluator evaluator = new ExpressionEvaluator(formula);
        // Without this call x is not recognised, as the third case in undefinedResultsThrow shows.
        evaluator.setVariable("x");
        return evaluator;
    }

    private static double value(String formula, double x) throws Exception {
        return parse(formula).evaluate(x);
    }

    private static void assertUndefined(ExpressionEvaluator evaluator, double x) {
        try {
            evaluator.evaluate(x);
            // Reaching fail means evaluate returned a value; the message names the evaluator and
            // the x.
            fail(evaluator + " at " + x);
        } catch (MathException expected) {
        }
    }

    @Test
    public void operatorsFollowPrecedenceAndBrackets() throws Exception {
        assertEquals(7, value("1+2*3", 0), 0);
        // 7-2-3 = 2 shows left association; grouped from the right it would give 8.
        assertEquals(2, value("7-2-3", 0), 0);
        assertEquals(1.5, value("6/x", 4), 0);
        // 2^3^2 = 512 = 2^9 shows right association; grouped from the left it would give 64.
        assertEquals(512, value("2^3^2", 0), 0);
        assertEquals(0.5, value("2^-1", 0), 0);
        // -x^2 at 3 gives -9, so the power is taken before the minus.
        assertEquals(-9, value("-x^2", 3), 0);
        assertEquals(10, value("2*(x+1)", 4), 0);
    }

    @Test
    public void implicitProducts() throws Exception {
        assertEquals(10, value("2x", 5), 0);
        assertEquals(12, value("x(x+1)", 3), 0);
    }

    @Test
    public void factorial() throws Exception {
        assertEquals(6, value("3!", 0), 0);
        // -3! = -6: factorial applies before the unary minus.
        assertEquals(-6, value("-3!", 0), 0);
        assertEquals(24, value("(2x)!", 2), 0);
        assertEquals(1, value("0!", 0), 0);
    }

    @Test
    public void undefinedResultsThrow() throws Exception {
        assertUndefined(parse("1/(x-1)"), 1);
        assertUndefined(parse("y+1"), 0);
        assertUndefined(new ExpressionEvaluator("x+1"), 0); // the variable's name is hidden
        // Factorial must fail for a non-integer and for a negative number.
        assertUndefined(parse("x!"), 2.5);
        assertUndefined(parse("x!"), -3);
        NodeSink sink = new NodeSink();
        Vector nodes = new Vector();
        // A constant followed by a FUNCTION_NODE with an empty name; evaluating it must throw
        // rather than return.
        nodes.add(new ExprNode(1, false, "1"));
        nodes.add(new ExprNode("", ExprNode.FUNCTION_NODE, ""));
        sink.setNodes(nodes);
        try {
            sink.evaluate(0);
            fail("built-in function");
        } catch (MathException expected) {
        }
    }

    @Test
    public void rangeSamplesEvenlyFromStartToEnd() throws Exception {
        // Four samples from 0 to 3 fall at steps of 1, giving 0, 1, 4 and 9.
        assertArrayEquals(new double[] {0, 1, 4, 9}, parse("x^2").sample(0, 3, 4), 0);
        // Sampling 1/x at -1, 0 and 1 hits x = 0, and the test expects an empty array.
        assertEquals(0, parse("1/x").sample(-1, 1, 3).length);
        NodeSink sink = new ExpressionParser().parseInto("1/x", new NodeSink());
        sink.setVariable("x");
        // With true, evaluateRange puts NaN at the undefined point and keeps the others.
        assertArrayEquals(new double[] {-1, Double.NaN, 1}, sink.evaluateRange(-1, 1, 3, true), 0);
    }

    @Test
    public void toStringWritesTheExpressionBack() throws Exception {
        // Implicit products come back as *, and the spaces are dropped.
        assertEquals("2*(x+1)-x^2/3!", parse("2(x + 1) - x^2/3!").toString());
        assertEquals("-2*x", parse("-2x").toString());
    }
}
