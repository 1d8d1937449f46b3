/*
 * Wraps an ExpressionParser and a NodeSink. The parser writes into the sink, which evaluate,
 * sample and toString all read, so the last successful parse decides what they compute.
 * evaluateOrNaN and sample return a value in place of a thrown MathException.
 */
import java.io.Serializable;

public class ExpressionEvaluator implements Serializable
{
    private static final long serialVersionUID = -7539970643469645124L;
    
    private ExpressionParser parser = new ExpressionParser();
    private NodeSink sink = new NodeSink();
    
    public ExpressionEvaluator()
    {
        // Sets the sink's variable name, as the other constructor also does after parsing.
        setVariable("");
    }
    
    public ExpressionEvaluator(String expr) throws ParseException
    {
        parse(expr);
        setVariable("");
    }
    
    public void parse(String expr) throws ParseException
    {
        parser.parseInto(expr, sink);
    }
    
    public void setVariable(String var)
    {
        sink.setVariable(var);
    }
    
    public double evaluate(double x) throws MathException
    {
        return sink.evaluate(x);
    }
    
    public double evaluateDirect(double x) throws MathException
    {
        return evaluate(x);
    }
    
    public double evaluateOrNaN(double x)
    {
        try
        {
            // A MathException becomes NaN, so callers cannot tell a failure from a computed NaN.
            return evaluateDirect(x);
        }
        catch (MathException e)
        {
            return Double.NaN;
        }
    }
    
    public double[] sample(double start, double end, double samples)
    {
        // Starting empty makes a zero-length array the failure signal when the sink throws.
        double[] toReturn = new double[0];
        try
        {
            toReturn = sink.evaluateRange(start, end, samples, false);
        }
        catch (MathException ex)
        {
            // an empty array is returned on failure
        }
        return toReturn;
    }
    
    public String toString()
    {
        return sink.toExpressionString();
    }
}
