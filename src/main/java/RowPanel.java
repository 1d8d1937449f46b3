import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

/**
 * RowPanel: a panel that keeps its children inside a border, with its title
 * beside them; border and title are painted in the foreground colour.
 */
public class RowPanel extends Panel {
    private String title;
    private int inset;

    public RowPanel(String title, int inset) {
        this.title = title;
        this.inset = inset;
    }

    public Insets getInsets() {
        FontMetrics fm = getFontMetrics(getFont());
        // The left inset makes room for the title: the inset on both sides of it, its width, and 1
        // for the border.
        return new Insets(inset + 1, 2 * inset + 1 + fm.stringWidth(title), inset + 1, inset + 1);
    }

    public void paint(Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        g.setColor(getForeground());
        g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);
        // Centres the text vertically: the baseline sits at (height + ascent - descent) / 2.
        g.drawString(title, inset + 1, (getSize().height + fm.getAscent() - fm.getDescent()) / 2);
    }
}
