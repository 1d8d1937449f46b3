/*
 * Checks File menu save and open, and AppConfig.writeTo, with real files in a JUnit temporary
 * folder. A MainWindow subclass returns the test file from chooseFile, so no file dialog opens.
 */
import static org.junit.Assert.*;

import java.awt.Point;
import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileMenuTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void close() {
        Program.closeAll();
    }

    @Test
    public void saveWritesTheTableAndOpenPutsItBackAndPlotsIt() throws Exception {
        GraphExplorer explorer = Program.start();
        final File file = new File(folder.getRoot(), "graph.txt");
        // Assigning the static mainWindow makes the menu items go through this window.
        GraphExplorer.mainWindow = new MainWindow(explorer, new AppConfig(), "", "", true, false) {
            String chooseFile(String title, int mode) {
                return file.getPath();
            }
        };
        // All four rows are filled, since the second test shows nothing is written while a row is
        // empty.
        for(int i = 0; i < 4; i++) {
            explorer.coefficientFieldsA[i].setText("2");
            explorer.coefficientFieldsC[i].setText("" + (i + 1));
        }
        explorer.autoRangeCheckbox.setState(false);
        explorer.tableArea.setText("red\n1 2\n3 4");
        Program.press(explorer, AppUtil.saveItem);
        // Checks only that the table's lines are among the saved lines, whatever else the file
        // holds.
        assertTrue(Files.readAllLines(file.toPath()).containsAll(java.util.Arrays.asList("red", "1 2", "3 4")));
        explorer.tableArea.setText("");
        // Running with an empty table erases the red point, so the open that follows is seen to
        // draw it again.
        Program.press(explorer, explorer.runButton);
        Point p = explorer.plot.toScreen(3, 4);
        assertEquals(0xffffff, Program.rgb(explorer, p.x, p.y));
        Program.press(explorer, AppUtil.openItem);
        // Opening gives every line back ended by a newline, including the last.
        assertEquals("red\n1 2\n3 4\n", explorer.tableArea.getText());
        assertEquals(0xff0000, Program.rgb(explorer, p.x, p.y));
    }

    @Test
    public void nothingIsWrittenWhileARowIsEmpty() throws Exception {
        GraphExplorer explorer = Program.start();
        File file = folder.newFile();
        // The row fields are left empty here.
        explorer.tableArea.setText("red 1 2");
        java.io.PrintWriter writer = new java.io.PrintWriter(file);
        new AppConfig().writeTo(writer, explorer);
        writer.close();
        assertEquals(0, file.length());
    }
}
