import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;

// Starts the program as its main does, and reaches into its windows.
class Program {
    static GraphExplorer start() {
        GraphExplorer.main(new String[0]);
        Frame[] frames = Frame.getFrames();
        // Searching from the newest frame backward passes over disposed frames of earlier tests,
        // which getFrames still lists.
        int i = frames.length - 1;
        while(!(frames[i] instanceof AppLauncher))
            i--;
        // the window's own layout on the event thread makes the plot anew: let it end before a test draws
        Toolkit.getDefaultToolkit().sync();
        try {
            Thread.sleep(200);
            // An empty task returns only after every event queued before it has run.
            EventQueue.invokeAndWait(new Runnable() {
                public void run() {
                }
            });
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
        // The explorer is the window's first component.
        return (GraphExplorer)frames[i].getComponent(0);
    }

    // a press of a button, a menu item or Enter in a field
    static void press(java.awt.event.ActionListener listener, Object source) {
        // The listener runs directly on the test thread, not through the event queue.
        listener.actionPerformed(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, ""));
    }

    // the message on the screen, if any
    static MessageDialog message() {
        Frame[] frames = Frame.getFrames();
        for(int i = 0; i < frames.length; i++) {
            // The exact class must match, so subclasses are not returned.
            if(frames[i].isVisible() && frames[i].getClass() == MessageDialog.class)
                return (MessageDialog)frames[i];
        }
        return null;
    }

    static int rgb(GraphExplorer explorer, int x, int y) {
        // Reads the plot's off-screen buffer and drops alpha, so colours compare as 0xRRGGBB.
        return ((BufferedImage)explorer.plot.buffer).getRGB(x, y) & 0xffffff;
    }

    static void closeAll() {
        Frame[] frames = Frame.getFrames();
        for(int i = 0; i < frames.length; i++)
            frames[i].dispose();
    }
}
