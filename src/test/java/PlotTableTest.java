/*
 * Checks what the Run button does with the point table. Each colour word starts a set of
 * coordinate pairs, the points are drawn in that colour, and with auto range the view is fitted
 * around them. at and lineAt turn world coordinates into buffer pixels through the plot's
 * toScreen. choose imitates a click by setting the state and sending the item event to the
 * explorer itself, since setState alone fires no item event.
 */
import static org.junit.Assert.*;

import java.awt.Checkbox;
import java.awt.Point;
import java.awt.event.ItemEvent;

import org.junit.After;
import org.junit.Test;

public class PlotTableTest {
    @After
    public void close() {
        Program.closeAll();
    }

    static int at(GraphExplorer explorer, double x, double y) {
        Point p = explorer.plot.toScreen(x, y);
        return Program.rgb(explorer, p.x, p.y);
    }

    // whether the line through (x, y) passes within a pixel of it in the given colour
    static boolean lineAt(GraphExplorer explorer, double x, double y, int rgb) {
        Point p = explorer.plot.toScreen(x, y);
        boolean found = false;
        // The 3 x 3 neighbourhood allows for a joining line that passes up to one pixel away from
        // the exact point.
        for(int i = -1; i <= 1; i++) {
            for(int j = -1; j <= 1; j++)
                found |= Program.rgb(explorer, p.x + i, p.y + j) == rgb;
        }
        return found;
    }

    static void choose(GraphExplorer explorer, Checkbox box) {
        box.setState(true);
        explorer.itemStateChanged(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box, ItemEvent.SELECTED));
    }

    @Test
    public void runPlotsEachSetInItsColourJoinedOrNotInAViewFittedAroundThem() {
        GraphExplorer explorer = Program.start();
        explorer.tableArea.setText("red\n1 2\n3 4\n5 1\nblue\n-2 -1\n0 3");
        Program.press(explorer, explorer.runButton);
        // The fitted bounds reach a little past the data's extremes, x from -2 to 5 and y from -1
        // to 4.
        assertArrayEquals(new double[] { -2.2, 5.4, -1.4, 4.3 }, explorer.plot.getAxisBounds(), 1e-9);
        assertEquals(0xff0000, at(explorer, 1, 2));
        assertEquals(0xff0000, at(explorer, 3, 4));
        assertEquals(0xff0000, at(explorer, 5, 1));
        assertEquals(0x0000ff, at(explorer, -2, -1));
        assertEquals(0x0000ff, at(explorer, 0, 3));
        // (2, 3) is the midpoint of red points (1, 2) and (3, 4), so red near it means the two are
        // joined.
        assertTrue(lineAt(explorer, 2, 3, 0xff0000));
        choose(explorer, explorer.modeSecondBox);
        // After modeSecondBox the midpoint is no longer red, while the point itself still is.
        assertFalse(lineAt(explorer, 2, 3, 0xff0000));
        assertEquals(0xff0000, at(explorer, 1, 2));
    }

    @Test
    public void withoutAutoRangeTheViewStays() {
        GraphExplorer explorer = Program.start();
        explorer.autoRangeCheckbox.setState(false);
        explorer.tableArea.setText("red 1 2 3 4");
        Program.press(explorer, explorer.runButton);
        // Without auto range the view stays at the default -10 to 10 on both axes.
        assertArrayEquals(new double[] { -10, 10, -10, 10 }, explorer.plot.getAxisBounds(), 0);
        assertEquals(0xff0000, at(explorer, 3, 4));
    }

    @Test
    public void gridBoxesAndTheTableBoxChangeWhatIsDrawn() {
        GraphExplorer explorer = Program.start();
        explorer.autoRangeCheckbox.setState(false);
        explorer.tableArea.setText("red 1 2 3 4");
        Program.press(explorer, explorer.runButton);
        assertEquals(0xffffff, at(explorer, 4, 5));
        assertEquals(0xffffff, at(explorer, 5, 5));
        // gridBoxes[1] greys (4, 5) but not (5, 5); gridBoxes[2] then gives (5, 5) a lighter grey.
        choose(explorer, explorer.gridBoxes[1]);
        assertEquals(0xc0c0c0, at(explorer, 4, 5));
        assertEquals(0xffffff, at(explorer, 5, 5));
        choose(explorer, explorer.gridBoxes[2]);
        assertEquals(0xebebeb, at(explorer, 5, 5));
        explorer.parseCheckbox.setState(false);
        // Deselecting is sent by hand as in choose; the test expects grid colour at (3, 3), and
        // the red point at (3, 4) again once the box is chosen back.
        explorer.itemStateChanged(new ItemEvent(explorer.parseCheckbox, ItemEvent.ITEM_STATE_CHANGED, explorer.parseCheckbox, ItemEvent.DESELECTED));
        assertEquals(0xebebeb, at(explorer, 3, 3));
        choose(explorer, explorer.parseCheckbox);
        assertEquals(0xff0000, at(explorer, 3, 4));
    }

    @Test
    public void aWordThatIsNeitherNumberNorColourBringsAMessageAndItsSetIsNotDrawn() {
        GraphExplorer explorer = Program.start();
        explorer.autoRangeCheckbox.setState(false);
        // "eight" is neither a number nor a colour: a message must appear, the red set must be
        // drawn, and the blue set must not be drawn at (5, 6).
        explorer.tableArea.setText("red 1 2 3 4 blue 5 6 7 eight");
        Program.press(explorer, explorer.runButton);
        assertTrue(Program.message().isShowing());
        assertEquals(0xff0000, at(explorer, 3, 4));
        assertEquals(0xffffff, at(explorer, 5, 6));
    }
}
