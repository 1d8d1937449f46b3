import java.io.Serializable;

public class ExpressionEvaluator implements Serializable
{
    private static final long serialVersionUID = -7539970643469645124L;
    
    private ExpressionParser cl = new ExpressionParser();
    private NodeSink nsk = new NodeSink();
    
    public ExpressionEvaluator()
    {
        setVariable("");
    }
    
    public ExpressionEvaluator(String expr) throws ParseException
    {
        parse(expr);
        setVariable("");
    }
    
    public void parse(String expr) throws ParseException
    {
        cl.parseInto(expr, nsk);
    }
    
    public void setVariable(String var)
    {
        nsk.setVariable(var);
    }
    
    public double evaluate(double x) throws MathException
    {
        return nsk.evaluate(x);
    }
    
    public double evaluateDirect(double x) throws MathException
    {
        return evaluate(x);
    }
    
    public double evaluateOrNaN(double x)
    {
        try
        {
            return evaluateDirect(x);
        }
        catch (MathException e)
        {
            return Double.NaN;
        }
    }
    
    public double[] sample(double start, double end, double samples)
    {
        double[] toReturn = new double[0];
        try
        {
            toReturn = nsk.evaluateRange(start, end, samples, false);
        }
        catch (MathException ex)
        {
            // an empty array is returned on failure
        }
        return toReturn;
    }
    
    public String toString()
    {
        return nsk.toExpressionString();
    }
}
