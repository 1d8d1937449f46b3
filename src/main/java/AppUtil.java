import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;

/**
 * AppUtil: the File menu of the program's window.
 */
public class AppUtil {
    /**
     * Static so handleEvent can recognise the items by identity; each createMenu call replaces
     * them.
     */
    static MenuItem openItem;
    static MenuItem saveItem;

    // a File menu whose items report to the applet
    public static MenuBar createMenu(GraphExplorer applet) {
        MenuBar menuBar = new MenuBar();
        Menu file = new Menu("File");
        openItem = new MenuItem("Open...");
        saveItem = new MenuItem("Save...");
        openItem.addActionListener(applet);
        saveItem.addActionListener(applet);
        file.add(openItem);
        file.add(saveItem);
        menuBar.add(file);
        return menuBar;
    }

    // carries out a File menu item; false for any other event
    public static boolean handleEvent(ActionEvent e, MainWindow window) {
        if(e.getSource() == openItem) {
            window.open();
            return true;
        }
        if(e.getSource() == saveItem) {
            window.save();
            return true;
        }
        return false;
    }
}
