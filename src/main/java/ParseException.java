/**
 * Holds a parse error message, the expression, and start and end positions clamped so that 0 ≤
 * start ≤ end ≤ expression length. toString prints the expression, then spaces up to the start
 * position, then the marker and the message. The marker is built at class load by XORing each
 * character with a position-based key.
 */
public class ParseException extends Exception
{

    String message;
    String expression;
    int startPosition;
    int endPosition;
    
    private static final String marker;

    // The marker is stored XOR-encoded and decoded when the class loads
    static
    {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 110;
                    break;
                case 1:
                    key = 109;
                    break;
                case 2:
                    key = 4;
                    break;
                case 3:
                    key = 38;
                    break;
                default:
                    key = 20;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        marker = new String(chars).intern();
    }

    public ParseException(String msg, String expr, int start, int end)
    {
        message = msg;
        expression = expr;
        // Expr must not be null, since its length is read; with length 10, a start of -3 becomes 0
        // and 12 becomes 10.
        if (start < 0)
            start = 0;
        if (start > expr.length())
            start = expr.length();
        startPosition = start;
        
        if (end < 0)
            end = 0;
        // With start 7, an end of 4 becomes 7, so end never comes before start.
        if (end < start)
            end = start;
        if (end > expr.length())
            end = expr.length();
        endPosition = end;
    }
    
    public String getMessage()
    {
        return message;
    }
    
    public String toString()
    {
    	boolean lastFlag = FractionMath.skipFlag;
        
        // Show the expression, then the marker under the error position
        String s = expression + "\n";
        int i = 0;
        while (i < startPosition)
        {
            s += " ";
            i++;
            // With FractionMath.skipFlag set, only one space is written whatever the start
            // position.
            if (lastFlag) break;
        }
        s += marker; 
    	s += message + "\n"; 
        return s;
    }

}
