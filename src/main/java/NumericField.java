import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
A text field holding a number, which can pass focus on to another field
*/
public class NumericField extends TextField 
                          implements KeyListener, FocusListener
{
	
	private static int defaultMaxLength = 127;
	private static int keyMask = 8;
	public static int keyOne = 1;
	public static int keyTwo = 2;
    public static int keyThree = 3;
    public static int defaultColumns = 4;

	public static int keyFive = 5;
	public static int keySix = 6;
	public static int keySeven = 7;
	public static int keyEight = 8;

    public static int actionKeyId = -100;

	private NumericField previous; // Receives focus on Shift+Tab or Shift+Enter
	private NumericField next;
	private int rowIndex;
	
	// These strings are stored XOR-encoded and decoded when the class loads
	public static String emptyMessage = decode("");
	public static String errorText = decode("");
	public static String warningText = decode("");
    
    public NumericField(String newValue, int columns, int rowIndex, 
                                        NumericField prev)
    {
		super(newValue, columns);
		addFocusListener(this);
		this.rowIndex = rowIndex;
		previous = prev;
		addKeyListener(this);
    }
            
    public NumericField(String newValue, int columns) 
    {
		this(newValue, columns, defaultColumns, null);
		addFocusListener(this);

	}
	
    public NumericField(int columns) 
    {
		this("", columns, defaultColumns, null);
		addFocusListener(this);
    }

	private static String decode(String encoded)
	{
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 79;
					break;
				case 1:
					key = 110;
					break;
				case 2:
					key = 71;
					break;
				case 3:
					key = 69;
					break;
				default:
					key = 35;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
            
	/**
	\brief Assigns this NumericField to pass focus to another NumericField when Shift+Tab or Shift+Enter is pressed
	*/
	public void setPrevious(NumericField newPrev) 
	{
		previous = newPrev;
	}
	
	/**
	\brief Returns the double in the text field, or throws a NumberFormatException if
	      there is an error in the text field
	*/
	public double getValue() throws NumberFormatException 
	{
		setText(NumberUtil.removeSpaces(getText()));
		if (getText().length() == 0) 
			throw new NumberFormatException(emptyMessage);

		return new Double(getText()).doubleValue();
	}

	/**
	\brief Moves the cursor to the end of the text upon losing focus
	*/
	public void focusLost(FocusEvent e)
	{
		try
		{
			setCaretPosition(getText().length());
		}
		catch(Exception anyException)
		{}
	}
	
	/**
	\brief Selects all of the text in the text field
	*/
	public void focusGained(FocusEvent e)
	{
		selectAll();
	}
	
	/**
	\brief Fires an action event when the tab key is pressed, and passes focus on
	      when Tab or Enter is pressed together with Shift
	*/
	public void keyPressed(KeyEvent e) 
    {
		if (e.getKeyCode() == KeyEvent.VK_TAB ||
		    e.getKeyCode() == KeyEvent.VK_ENTER) 
        {
			if (e.getKeyCode() == KeyEvent.VK_TAB)
			{
				processActionEvent(new ActionEvent(this,actionKeyId, ""));
			}
			if (e.isShiftDown()) 
            {
				if (next != null) 
                {
					next.requestFocus();
					if (!BufferedCanvas.stateFlag) return;
				}
				if (previous != null) previous.requestFocus();
			}
		}
  }
	
	/** Null key event processor required by java.awt.KeyListener */
	public void keyReleased(KeyEvent e){}
		
	/** Null key event processor required by java.awt.KeyListener */
	public void keyTyped(KeyEvent e){}
}
