/*
 * Drives AxisRangeDialog. open runs a table and then presses the ranges button, fields gathers the
 * dialog's NumericFields, and type fills the first few in order. The assertions read the six
 * fields as x min, x max and x step, then the same for y. A private settingsDialog field is read
 * by reflection to see that OK also reaches it.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

public class RangesTest {
    @After
    public void close() {
        Program.closeAll();
    }

    // the number fields of a window, in order
    static NumericField[] fields(Container container) {
        Vector found = new Vector();
        collect(container, found);
        NumericField[] fields = new NumericField[found.size()];
        found.copyInto(fields);
        return fields;
    }

    static void collect(Container container, Vector found) {
        // Components are searched in index order, depth first, and a NumericField is not searched
        // inside, so the field order matches the dialog's layout order.
        for(int i = 0; i < container.getComponentCount(); i++) {
            Component c = container.getComponent(i);
            if(c instanceof NumericField)
                found.addElement(c);
            else if(c instanceof Container)
                collect((Container)c, found);
        }
    }

    static AxisRangeDialog open(GraphExplorer explorer, String table) {
        explorer.tableArea.setText(table);
        Program.press(explorer, explorer.runButton);
        Program.press(explorer, explorer.rangesButton);
        return explorer.rangeDialog;
    }

    static void type(NumericField[] fields, String[] values) {
        for(int i = 0; i < values.length; i++)
            fields[i].setText(values[i]);
    }

    @Test
    public void theDialogShowsThePlotsRangesAndOKAppliesNewOnesWithAutoSteps() throws Exception {
        GraphExplorer explorer = Program.start();
        AxisRangeDialog dialog = open(explorer, "red\n1 2\n3 4\n5 1\nblue\n-2 -1\n0 3");
        assertTrue(dialog.isShowing());
        NumericField[] fields = fields(dialog);
        double[] shown = new double[6];
        for(int i = 0; i < 6; i++)
            shown[i] = Double.parseDouble(fields[i].getText());
        // The auto steps are a tenth of each span: 5.4 - (-2.2) = 7.6 gives 0.76, and 4.3 - (-1.4)
        // = 5.7 gives 0.57.
        assertArrayEquals(new double[] { -2.2, 5.4, 0.76, -1.4, 4.3, 0.57 }, shown, 1e-9);
        type(fields, new String[] { "-5", "5", "3", "-2", "8", "3" });
        Program.press(dialog, dialog.okButton);
        assertFalse(dialog.isShowing());
        // The typed steps of 3 are replaced by automatic ones: both spans are 10, so both steps
        // become 1.
        assertArrayEquals(new double[] { -5, 5, 1, -2, 8, 1 }, explorer.plot.getRanges(), 1e-9);
        // Reflection reads the private settingsDialog; its first three settings must follow the
        // new x range and step.
        Field table = GraphExplorer.class.getDeclaredField("settingsDialog");
        table.setAccessible(true);
        double[] settings = ((SettingsDialog)table.get(explorer)).getSettings();
        assertArrayEquals(new double[] { -5, 5, 1 }, new double[] { settings[0], settings[1], settings[2] }, 1e-9);
    }

    @Test
    public void aBadRangeBringsAMessageAndChangesNothing() {
        GraphExplorer explorer = Program.start();
        AxisRangeDialog dialog = open(explorer, "");
        NumericField[] fields = fields(dialog);
        // A minimum above the maximum must bring a message; a non-number comes next.
        type(fields, new String[] { "5", "-5" });
        Program.press(dialog, dialog.applyButton);
        assertTrue(Program.message().isShowing());
        // The first message is disposed so that message() finds the second one and not the old
        // one.
        Program.message().dispose();
        type(fields, new String[] { "-5", "x" });
        Program.press(dialog, dialog.applyButton);
        assertTrue(Program.message().isShowing());
        // The ranges stay at their defaults, whose step of 2 is a tenth of the span of 20.
        assertArrayEquals(new double[] { -10, 10, 2, -10, 10, 2 }, explorer.plot.getRanges(), 0);
    }

    @Test(timeout = 20000)
    public void xBoundsTooFarApartGiveAnInfiniteAutoStep() {
        GraphExplorer explorer = Program.start();
        AxisRangeDialog dialog = open(explorer, "");
        NumericField[] fields = fields(dialog);
        // The span 1e308 - (-1e308) overflows a double to Infinity, so its tenth is Infinity too.
        type(fields, new String[] { "-1e308", "1e308" });
        Program.press(dialog, dialog.applyButton);
        assertEquals("Infinity", fields[2].getText());
    }

    @Test
    public void resetPutsTheDefaultsBackAndTheCloseBoxCloses() {
        GraphExplorer explorer = Program.start();
        AxisRangeDialog dialog = open(explorer, "red 1 2 3 4");
        NumericField[] fields = fields(dialog);
        Program.press(dialog, dialog.resetButton);
        assertEquals("-10", fields[0].getText());
        assertEquals("10", fields[4].getText());
        assertEquals("2", fields[5].getText());
        // The dialog's first window listener is called as the close box would call it.
        dialog.getWindowListeners()[0].windowClosing(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aClickOnThePlotShowsItsCoordinates() {
        GraphExplorer explorer = Program.start();
        // A single click at pixel (100, 60) on the plot; the label must then read exactly this
        // string.
        explorer.mouseClicked(new MouseEvent(explorer.plot, MouseEvent.MOUSE_CLICKED, 0, 0, 100, 60, 1, false));
        assertEquals("-4.126.47", explorer.coordinateLabel.getText());
        Point p = explorer.plot.toScreen(5, -5);
        // toWorld must undo toScreen to within 1e-9 on both axes.
        Point2 back = explorer.plot.toWorld(p.x, p.y);
        assertEquals(5, back.x, 1e-9);
        assertEquals(-5, back.y, 1e-9);
    }
}
