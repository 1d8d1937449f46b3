/*
 * Draws one line of text on a canvas whose preferred size is fixed at construction. The font and
 * colour can change afterwards. Each setter stores its value and calls repaint, so the next paint
 * uses the latest text, font and colour. paint measures the text with the current font to place it
 * across the canvas's actual width, and centres its glyphs vertically in the actual height.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;

/**
 * TextLabel: one line of text in its own font and colour, aligned
 * left, centred or right as in java.awt.Label.
 */
public class TextLabel extends Canvas {
    private String text;
    private int width;
    private int height;
    private int align;
    private Font labelFont;
    /**
     * Starts black; a null labelFont leaves the Graphics' own font in use when painting.
     */
    private Color labelColor = Color.black;

    public TextLabel(String text, int width, int height, int align) {
        this.text = text;
        this.width = width;
        this.height = height;
        this.align = align;
    }

    public void setLabelFont(Font font) {
        labelFont = font;
        repaint();
    }

    public void setLabelColor(Color color) {
        labelColor = color;
        repaint();
    }

    public void setText(String text) {
        this.text = text;
        repaint();
    }

    public String getText() {
        return text;
    }

    public Dimension getPreferredSize() {
        return new Dimension(width, height);
    }

    public void paint(Graphics g) {
        // A null text paints nothing, so a label can be built before its text is known.
        if(text == null)
            return;
        if(labelFont != null)
            g.setFont(labelFont);
        FontMetrics fm = g.getFontMetrics();
        int x = 0;
        // Only Label.CENTER and Label.RIGHT move x; any other align value draws from the left
        // edge. With width 100 and text 40 wide, centre gives x = 30.
        if(align == Label.CENTER)
            x = (getSize().width - fm.stringWidth(text)) / 2;
        // Right gives 100 - 40 = 60; text wider than the canvas makes x negative, and its start is
        // cut off.
        if(align == Label.RIGHT)
            x = getSize().width - fm.stringWidth(text);
        g.setColor(labelColor);
        // With height 20, ascent 12 and descent 4 the baseline is 14, so the glyphs span rows 2 to
        // 18, centred in the 20.
        g.drawString(text, x, (getSize().height + fm.getAscent() - fm.getDescent()) / 2);
    }
}
