import java.awt.Dimension;
import java.awt.Panel;

/**
 * SpacerPanel: an empty gap in a column.
 */
public class SpacerPanel extends Panel {
    /**
     * A fixed 10 by 10 gap, whatever room the container offers.
     */
    public Dimension getPreferredSize() {
        return new Dimension(10, 10);
    }
}
