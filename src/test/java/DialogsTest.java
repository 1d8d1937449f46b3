/*
 * Drives the clear, reset and message dialogs by calling their action listeners directly, then
 * reads pixels from the plot's buffer to see what was drawn or erased. It also lays out a
 * stretching AlignedGridLayout by hand. Each test starts the program anew, and the @After method
 * disposes every frame so that no window carries over into the next test.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;

import org.junit.After;
import org.junit.Test;

public class DialogsTest {
    @After
    public void close() {
        Program.closeAll();
    }

    @Test
    public void clearTableClearsAnEmptyTableAtOnceAndAsksBeforeClearingATypedOne() {
        GraphExplorer explorer = Program.start();
        // With the table still empty, clearing must not ask first.
        Program.press(explorer, explorer.clearButton);
        assertFalse(explorer.clearDialog.isVisible());
        // Auto range is off so the view keeps its default, and point (1, 2) stays at the same
        // pixel before and after the run.
        explorer.autoRangeCheckbox.setState(false);
        explorer.tableArea.setText("red 1 2 3 4");
        Program.press(explorer, explorer.runButton);
        Point p = explorer.plot.toScreen(1, 2);
        Program.press(explorer, explorer.clearButton);
        assertTrue(explorer.clearDialog.isVisible());
        // The other button must leave both the table text and the red point as they were.
        Program.press(explorer.clearDialog, explorer.clearDialog.otherButton);
        assertFalse(explorer.clearDialog.isVisible());
        assertEquals("red 1 2 3 4", explorer.tableArea.getText());
        assertEquals(0xff0000, Program.rgb(explorer, p.x, p.y));
        Program.press(explorer, explorer.clearButton);
        Program.press(explorer.clearDialog, explorer.clearDialog.okButton);
        assertEquals("", explorer.tableArea.getText());
        // After OK, the table is empty and the point's pixel is back to the white background.
        assertEquals(0xffffff, Program.rgb(explorer, p.x, p.y));
    }

    @Test
    public void resetRowsAsksAndOKEmptiesTheRowsAndRemovesTheirDrawing() {
        GraphExplorer explorer = Program.start();
        // Row 1 gets 2 and 6 in two of its fields; the test then expects a blue pixel at (3, 5)
        // after the run.
        explorer.coefficientFieldsA[1].setText("2");
        explorer.coefficientFieldsC[1].setText("6");
        Program.press(explorer, explorer.runButton);
        Point p = explorer.plot.toScreen(3, 5);
        assertEquals(0x0000ff, Program.rgb(explorer, p.x, p.y));
        Program.press(explorer, explorer.resetButton);
        assertTrue(explorer.resetDialog.isVisible());
        Program.press(explorer.resetDialog, explorer.resetDialog.okButton);
        assertEquals("", explorer.coefficientFieldsA[1].getText() + explorer.coefficientFieldsC[1].getText());
        assertEquals("", explorer.resultLabels[1].getText());
        assertEquals(0xffffff, Program.rgb(explorer, p.x, p.y));
    }

    @Test
    public void aLetterInARowFieldBringsAMessageThatItsButtonCloses() {
        GraphExplorer explorer = Program.start();
        explorer.coefficientFieldsA[0].setText("a");
        // Enter in the field is imitated as an action event whose source is the field.
        Program.press(explorer, explorer.coefficientFieldsA[0]);
        MessageDialog message = Program.message();
        assertTrue(message.isShowing());
        Program.press(message, message.okButton);
        assertFalse(message.isVisible());
    }

    @Test(timeout = 20000)
    public void aStretchingGridFillsItsContainerInsideItsInsetsAndLaysOutEmpty() {
        // Laying out the panel while it is empty must not fail, and the timeout ends the test if
        // that layout hangs.
        Panel panel = new Panel(new AlignedGridLayout(0, 1, 2, 2, true, "")) {
            public Insets getInsets() {
                return new Insets(5, 5, 5, 5);
            }
        };
        panel.setSize(100, 100);
        panel.doLayout();
        Button button = new Button("");
        panel.add(button);
        panel.doLayout();
        // The 100 x 100 panel less the 5-pixel insets on every side leaves 90 x 90 at (5, 5) for
        // the single button.
        assertEquals(new Rectangle(5, 5, 90, 90), button.getBounds());
    }
}
