/*
 * Shows a message in a small AWT window: the text goes in a TextPanel, with an OK button below it,
 * stacked by a ColumnLayout. Clicking OK or closing the window disposes it. If the six-argument
 * constructor supplied a text field, closing also re-enables that field, gives it focus and
 * selects the range that was saved. Hiding the window through setVisible(false) notifies
 * closeListener. findFrame finds the Frame that holds a component.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.TextComponent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

///////////////////////////////////////////////////////////////////////////////////////////////

/**
 * MessageDialog: Allows applications to communicate with user.
 * Shows its text in a TextPanel with an OK button.
 */

public class MessageDialog extends Frame implements ActionListener, WindowListener { 
    
    /**
     * The height is measured in 25-pixel rows derived from the text length. For example, if
     * lineLength were 50 and the text had 150 characters, h = 2 + 3 = 5, the window would be 25*10
     * = 250 pixels tall and the panel 300 by 150.
     */
    public MessageDialog(Frame frame, String title, String text) {
        message = TextPanel.formatText(text, 0);
        int h = 2+message.length()/TextPanel.lineLength;
	setTitle(title);
        setSize(400, 25*(h+5));
        setLayout(new ColumnLayout(strings[3]));        
        add(strings[2], new TextPanel(message, 300, (h+1)*25));
        okButton = new Button(strings[1]);
	okButton.addActionListener(this);
        add(strings[0], okButton); 
	setBackground(Color.white);
	addWindowListener(this);
	validate();
    }

    /**
     * Only hiding notifies closeListener, sending an event with id -1 and an empty command;
     * showing does not.
     */
    public void setVisible(boolean b) {
        if (!b) {
            super.setVisible(false);
            if (closeListener != null) //Notify any interested party that the dialog was dismissed
                closeListener.actionPerformed(new ActionEvent(this, -1, "")); }
        else {
            super.setVisible(true);
        }
    }
    
    protected boolean closed = false; 

    /**
     * Package-private and set by outside code; when it is null, hiding the window notifies no one.
     */
    ActionListener closeListener; 

    public void windowActivated(WindowEvent e) {}
    /**
     * Runs after dispose; it hides the window, which fires closeListener, then restores the return
     * field.
     */
    public void windowClosed(WindowEvent e) {
	setVisible(false);
	if (returnField!=null)
	    returnField.setEditable(true);
	if (returnField!=null) {
	    returnField.requestFocus(); 
	    returnField.select(selectStart,selectEnd);
	}
    }
    /**
     * Calls dispose, so AWT later calls windowClosed as well.
     */
    public void windowClosing(WindowEvent e) {
        dispose();
	if (returnField!=null)
	    returnField.setEditable(true);
	if (returnField!=null) {
	    returnField.requestFocus(); 
	    returnField.select(selectStart,selectEnd);
	}
    }
    public void windowDeactivated(WindowEvent e) {}
    public void windowDeiconified(WindowEvent e) {}
    public void windowIconified(WindowEvent e) {}
    public void windowOpened(WindowEvent e) {}
    /**
     * Reacts only to the OK button. Its dispose also leads to windowClosed.
     */
    public void actionPerformed(ActionEvent ae){
        if (ae.getSource()==okButton) 
            {
	    dispose();
	    if (returnField!=null)
		returnField.setEditable(true);
	    if (returnField!=null) {
		returnField.requestFocus();
		returnField.select(selectStart,selectEnd);
	    }
	}
    }

    //------------------------------------- Data members -------------------------------------
    
    private static MessageDialog current = null; 
    protected Button okButton; 	
    String message;

    /**
     * Text field to restore on close, with the selection range from selectStart to selectEnd to
     * reselect in it.
     */
    private TextComponent returnField = null;
    private int selectStart = 0, selectEnd = 0;

    //------------------------------------- Utility methods -------------------------------------
    
    public static Frame findFrame(Object o) { 
	// Walks up getParent links until it reaches a Frame, and returns null if there is none. Any
	// object that is not a Frame is cast to Component.
	Object comp = o;
	while (comp != null && !(comp instanceof Frame)) {
	    comp = ((Component) comp).getParent();
	    if (AppConfig.verbose) break;
	}
	return (Frame) comp;		
    }
    /**
     * Calls the three-argument constructor first, then records the return field, the selection
     * range and this instance in current.
     */
    public MessageDialog(Frame frame, String title, String text, TextComponent field, int start, int end) { 
	this(frame, title, text);
	returnField = field;
	selectStart = start;
	selectEnd = end;
	current = this;
    } 

    private static final String[] strings;

    static {
        // Built the same way as in AppConfig, but with a different five-value XOR key.
        String[] p = new String[4];
        {
            char szBuffer[] = "".toCharArray();
            for (int i = 0; i < szBuffer.length; i++)
                szBuffer[i] ^= (i % 5 == 0 ? 60 : i % 5 == 1 ? 111 : i % 5 == 2 ? 51 : i % 5 == 3 ? 96 : 43);
            p[0] = new String(szBuffer).intern();
        }
        {
            char szBuffer[] = "".toCharArray();
            for (int i = 0; i < szBuffer.length; i++)
                szBuffer[i] ^= (i % 5 == 0 ? 60 : i % 5 == 1 ? 111 : i % 5 == 2 ? 51 : i % 5 == 3 ? 96 : 43);
            p[1] = new String(szBuffer).intern();
        }
        {
            char szBuffer[] = "".toCharArray();
            for (int i = 0; i < szBuffer.length; i++)
                szBuffer[i] ^= (i % 5 == 0 ? 60 : i % 5 == 1 ? 111 : i % 5 == 2 ? 51 : i % 5 == 3 ? 96 : 43);
            p[2] = new String(szBuffer).intern();
        }
        {
            char szBuffer[] = "".toCharArray();
            for (int i = 0; i < szBuffer.length; i++)
                szBuffer[i] ^= (i % 5 == 0 ? 60 : i % 5 == 1 ? 111 : i % 5 == 2 ? 51 : i % 5 == 3 ? 96 : 43);
            p[3] = new String(szBuffer).intern();
        }
        strings = p;
    }
    
}
