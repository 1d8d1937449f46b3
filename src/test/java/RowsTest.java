/*
 * JUnit tests that drive a GraphExplorer window through the Program helpers. Each test starts a
 * window, fills coefficient rows with row, and presses buttons with Program.press. It then checks
 * the result label text, sampled pixel colours from Program.rgb, or that Program.message() is
 * showing. count tallies one colour's pixels on each side of a screen column, which shows which
 * side of a vertical boundary was filled.
 */
import static org.junit.Assert.*;

import java.awt.Point;

import org.junit.After;
import org.junit.Test;

public class RowsTest {
    @After
    public void close() {
        // JUnit runs this after every test, passing or failing, so each test opens its own fresh
        // window.
        Program.closeAll();
    }

    /**
     * Sets row i's three coefficient fields and selects the operator by its list index. In these
     * tests, index 1 fills left of the boundary, 3 fills right, and 4 fills right but leaves the
     * boundary column only partly coloured.
     */
    static void row(GraphExplorer explorer, int i, String a, String b, String c, int op) {
        explorer.coefficientFieldsA[i].setText(a);
        explorer.coefficientFieldsB[i].setText(b);
        explorer.coefficientFieldsC[i].setText(c);
        explorer.operatorChoices[i].select(op);
    }

    // pixels of the colour left of column x, in column x, and right of it
    static int[] count(GraphExplorer explorer, int x, int rgb) {
        int[] counts = new int[3];
        // Visits every pixel of the plot, so the cost grows with width times height.
        for(int i = 0; i < explorer.plot.getSize().width; i++) {
            for(int j = 0; j < explorer.plot.getSize().height; j++) {
                if(Program.rgb(explorer, i, j) == rgb)
                    counts[i < x ? 0 : i == x ? 1 : 2]++;
            }
        }
        return counts;
    }

    @Test
    public void runShowsEachRowAsTypedAndTheButtonsShowItSolvedForXAndForY() {
        GraphExplorer explorer = Program.start();
        // Row 0 is a=2, b=4, c=6 with operator 1. Each button below rewrites the same label, and
        // the last press shows that the as-typed view brings back the text Run showed.
        row(explorer, 0, "2", "4", "6", 1);
        Program.press(explorer, explorer.runButton);
        assertEquals("24  6", explorer.resultLabels[0].getText());
        Program.press(explorer, explorer.solveForXButton);
        assertEquals(" -23", explorer.resultLabels[0].getText());
        Program.press(explorer, explorer.solveForYButton);
        assertEquals(" -1/23/2", explorer.resultLabels[0].getText());
        Program.press(explorer, explorer.asTypedButton);
        assertEquals("24  6", explorer.resultLabels[0].getText());
    }

    @Test
    public void aVerticalBoundaryIsDrawnWithTheOperatorsSideHatched() {
        GraphExplorer explorer = Program.start();
        // With a=2, b empty and c=6, the boundary lies at x = 6/2 = 3, so this is the column it
        // should occupy.
        int x = explorer.plot.toScreen(3, 0).x;
        int height = explorer.plot.getSize().height;
        row(explorer, 1, "2", "", "6", 3);
        Program.press(explorer, explorer.runButton);
        int[] greater = count(explorer, x, 0x0000ff);
        assertTrue(greater[0] == 0 && greater[2] > 1000);
        // The boundary column is almost full height; the 10-pixel slack allows for pixels at the
        // plot's edges.
        assertTrue(greater[1] > height - 10);
        row(explorer, 1, "2", "", "6", 1);
        Program.press(explorer, explorer.runButton);
        int[] less = count(explorer, x, 0x0000ff);
        assertTrue(less[0] > 1000 && less[2] == 0);
        row(explorer, 1, "2", "", "6", 4);
        Program.press(explorer, explorer.runButton);
        int[] strict = count(explorer, x, 0x0000ff);
        assertTrue(strict[0] == 0 && strict[2] > 1000);
        // The strict operator still fills the right side but colours under two thirds of the
        // boundary column.
        assertTrue(strict[1] < height * 2 / 3);
    }

    @Test
    public void aChangedRowAsksBeforeItIsDrawnAnew() {
        GraphExplorer explorer = Program.start();
        row(explorer, 1, "2", "", "6", 3);
        Program.press(explorer, explorer.runButton);
        // Point (2,5) lies left of the x = 3 boundary, so with operator 3 it stays white.
        Point p = explorer.plot.toScreen(2, 5);
        assertEquals(0xffffff, Program.rgb(explorer, p.x, p.y));
        // Changing c to 4 moves the boundary to x = 4/2 = 2, onto the sampled point, which turns
        // blue after confirming in the mismatch dialog.
        explorer.coefficientFieldsC[1].setText("4");
        Program.press(explorer, explorer.asTypedButton);
        assertTrue(explorer.mismatchDialog.isVisible());
        Program.press(explorer.mismatchDialog, explorer.mismatchDialog.okButton);
        assertEquals(0x0000ff, Program.rgb(explorer, p.x, p.y));
    }

    @Test
    public void aBadRowBringsAMessageAndTheRowsAfterItAreStillDrawn() {
        GraphExplorer explorer = Program.start();
        // Row 0's coefficient "x" is not a number. The message appears, yet row 1's boundary at x
        // = 3 is still drawn.
        row(explorer, 0, "x", "", "6", 1);
        row(explorer, 1, "2", "", "6", 3);
        Program.press(explorer, explorer.runButton);
        assertTrue(Program.message().isShowing());
        Point p = explorer.plot.toScreen(3, 5);
        assertEquals(0x0000ff, Program.rgb(explorer, p.x, p.y));
    }

    @Test
    public void aRowWithAAndBZeroBringsAMessage() {
        GraphExplorer explorer = Program.start();
        // With a and b both zero, the row has no x or y term to draw, so a message is expected
        // instead.
        row(explorer, 2, "0", "0", "1", 1);
        Program.press(explorer, explorer.runButton);
        assertTrue(Program.message().isShowing());
    }
}
