/*
 * Paints a text of several lines on a fixed-size canvas, one line per newline character.
 * formatText can build such a text from prose beforehand by wrapping it at spaces. paint does no
 * wrapping or clipping of its own.
 */
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.StringTokenizer;

/**
 * TextPanel: a text of several lines, painted line by line.
 */
public class TextPanel extends Canvas {
    public static final int lineLength = 40;
    private String text;
    private int width;
    private int height;

    public TextPanel(String text, int width, int height) {
        this.text = text;
        this.width = width;
        this.height = height;
    }

    // Breaks text into lines of at most lineLength characters at its spaces;
    // column is where the first line starts.
    public static String formatText(String text, int column) {
        StringBuffer lines = new StringBuffer();
        // Runs of spaces yield no empty tokens, so several spaces between words become one.
        StringTokenizer words = new StringTokenizer(text, " ");
        while(words.hasMoreTokens()) {
            String word = words.nextToken();
            // A word starts a new line when a space plus the word would pass lineLength. A word at
            // column 0 is always written, even one longer than lineLength. With column 35 and
            // "apple", 35 + 1 + 5 = 41 > 40, so a newline is written and column restarts at 0.
            if(column > 0 && column + 1 + word.length() > lineLength) {
                lines.append('\n');
                column = 0;
            } else if(column > 0) {
                lines.append(' ');
                column++;
            }
            lines.append(word);
            column += word.length();
        }
        return lines.toString();
    }

    public Dimension getPreferredSize() {
        return new Dimension(width, height);
    }

    public void paint(Graphics g) {
        int lineHeight = g.getFontMetrics().getHeight();
        // The first baseline is one line height down, so the top line's ascent is not cut off.
        int y = lineHeight;
        // The tokenizer skips empty tokens, so blank lines in the text take no space.
        StringTokenizer lines = new StringTokenizer(text, "\n");
        while(lines.hasMoreTokens()) {
            g.drawString(lines.nextToken(), 0, y);
            y += lineHeight;
        }
    }
}
