/**
 * Checked exception whose message is held only in its own field and read through getMessage.
 */
public class MathException extends Exception
{

    private String message;
    
    public MathException(String message)
    {
        this.message = message;
    }
 
    public String getMessage()
    {
        return message;
    }

}
