/**
 * Checked exception whose message is passed to Exception and also kept in a field that getMessage
 * returns.
 */
public class EvalException extends Exception
{
    String message;
    
    public EvalException(String message)
    {
        super(message);
        this.message = message;
    }
    
    public String getMessage()
    {
        return message;
    }
    
}
