import java.applet.Applet;
import java.awt.Frame;
import java.awt.MenuBar;
import java.util.Hashtable;

/**
 * AppLauncher: the window that runs an applet as a program. The applet is in
 * the window before init(), so that its dialogs find their frame.
 */
public class AppLauncher extends Frame {
    private static final long serialVersionUID = 1L;

    // parameters: the applet's parameters, which the applet reads itself
    public AppLauncher(Hashtable parameters, Applet applet, MenuBar menuBar) {
        setMenuBar(menuBar);
        add(applet);
        // The applet was added before this call, so it already sits in this frame when its dialogs
        // look for one.
        applet.init();
        applet.start();
        pack();
        setVisible(true);
    }
}
