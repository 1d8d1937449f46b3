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

    public ParseException(String msg, String expr, int pos1, int pos2)
    {
        message = msg;
        expression = expr;
        if (pos1 < 0)
            pos1 = 0;
        if (pos1 > expr.length())
            pos1 = expr.length();
        startPosition = pos1;
        
        if (pos2 < 0)
            pos2 = 0;
        if (pos2 < pos1)
            pos2 = pos1;
        if (pos2 > expr.length())
            pos2 = expr.length();
        endPosition = pos2;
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
            if (lastFlag) break;
        }
        s += marker; 
    	s += message + "\n"; 
        return s;
    }

}
