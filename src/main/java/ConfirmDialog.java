import java.awt.Button;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ConfirmDialog: a MessageDialog with a second button. Either button hides it;
 * the first also tells the listener, with an event whose source is the dialog
 * and whose id is 0 (createConfirm) or 2 (createTwoChoice).
 */
public class ConfirmDialog extends MessageDialog {
    Button otherButton;
    private int choiceId;

    private ConfirmDialog(Frame frame, String title, String text, boolean visible, int choiceId) {
        super(frame, title, text);
        this.choiceId = choiceId;
        otherButton = new Button("");
        otherButton.addActionListener(this);
        add(otherButton);
        // validate() lays out the added button before the dialog is shown.
        validate();
        setVisible(visible);
    }

    public static ConfirmDialog createConfirm(Frame frame, String title, String text, boolean visible) {
        return new ConfirmDialog(frame, title, text, visible, 0);
    }

    public static ConfirmDialog createTwoChoice(Frame frame, String title, String text, boolean visible) {
        return new ConfirmDialog(frame, title, text, visible, 2);
    }

    public void setListener(ActionListener listener) {
        // Replaces any earlier listener; with null the OK button only hides the dialog.
        closeListener = listener;
    }

    public void actionPerformed(ActionEvent ae) {
        setVisible(false);
        // Only okButton reaches the listener, with id choiceId; otherButton just hides the dialog.
        if(ae.getSource() == okButton && closeListener != null)
            closeListener.actionPerformed(new ActionEvent(this, choiceId, ""));
    }
}
