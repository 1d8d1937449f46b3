/*
 * Checks that main shows the explorer in an AppLauncher window with its panels, choices and File
 * menu, and that the plot is painted into its buffer. The closing test runs this class's own main
 * in a separate JVM. That main closes the window through its listeners and then calls
 * System.exit(3), so only an exit status of 0 shows the close itself ended the program.
 */
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

public class ProgramStartTest {
    @After
    public void close() {
        Program.closeAll();
    }

    @Test
    public void mainShowsTheInitialisedAppletInAWindowWithAFileMenu() {
        GraphExplorer explorer = Program.start();
        Frame window = MessageDialog.findFrame(explorer);
        assertTrue(window instanceof AppLauncher);
        assertTrue(window.isShowing());
        // After start the mode must be 5, and each of the four operator choices must hold five
        // items.
        assertEquals(5, explorer.getMode());
        assertNotNull(explorer.plot.buffer);
        assertTrue(explorer.plot.isShowing());
        assertTrue(explorer.tableArea.isShowing());
        for(int i = 0; i < 4; i++)
            assertTrue(explorer.rowPanels[i].isShowing() && explorer.operatorChoices[i].getItemCount() == 5);
        assertEquals(2, window.getMenuBar().getMenu(0).getItemCount());
        // the plot is painted: its frame is black, its inside white
        assertEquals(0, Program.rgb(explorer, 0, 0));
        assertEquals(0xffffff, Program.rgb(explorer, 5, 5));
    }

    @Test
    public void closingTheWindowEndsTheProgram() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The child uses the same java binary and class path so it loads the same classes;
        // inheritIO sends its output to the test's own.
        Process program = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "ProgramStartTest").inheritIO().start();
        // waitFor returns false if the child is still running after 60 seconds, which fails the
        // test.
        assertTrue(program.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, program.exitValue());
    }

    // starts the program as main does, then closes its window as the close box does
    public static void main(String[] args) {
        Frame window = MessageDialog.findFrame(Program.start());
        // Every registered listener gets windowClosing, as a click on the close box would.
        WindowListener[] listeners = window.getWindowListeners();
        for(int i = 0; i < listeners.length; i++)
            listeners[i].windowClosing(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
        // Reached only if no listener ended the program, and it gives the status the parent test
        // rejects.
        System.exit(3);
    }
}
