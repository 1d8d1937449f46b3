/*
 * Carries out the File menu's two commands for an applet. open() and save() each ask chooseFile
 * for a path through a file dialog owned by the applet's frame, then hand a reader or writer on
 * that file to the AppletStateHandler, which does the actual reading or writing of the applet's
 * state. A cancelled dialog ends the command with nothing done, and an IOException is printed, not
 * passed to the caller.
 */
import java.applet.Applet;
import java.awt.FileDialog;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * MainWindow: carries out the File menu: Save writes the applet's state to a
 * file, Open reads it back.
 */
public class MainWindow {
    private Applet applet;
    private AppletStateHandler handler;
    private String openTitle;
    private String saveTitle;
    private boolean autoFlush;
    private boolean append;

    public MainWindow(Applet applet, AppletStateHandler handler, String openTitle, String saveTitle, boolean autoFlush, boolean append) {
        this.applet = applet;
        this.handler = handler;
        this.openTitle = openTitle;
        this.saveTitle = saveTitle;
        this.autoFlush = autoFlush;
        this.append = append;
    }

    // the file the user chooses, or null
    String chooseFile(String title, int mode) {
        FileDialog dialog = new FileDialog(MessageDialog.findFrame(applet), title, mode);
        dialog.setVisible(true);
        // A null file name means the user closed or cancelled the dialog.
        if(dialog.getFile() == null)
            return null;
        return dialog.getDirectory() + dialog.getFile();
    }

    public void open() {
        String file = chooseFile(openTitle, FileDialog.LOAD);
        if(file == null)
            return;
        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            handler.readFrom(br, applet);
            // The handler reads from br while it is still open; it is closed here, after the
            // handler returns.
            br.close();
        }
        catch(IOException e) {
            e.printStackTrace();
        }
    }

    public void save() {
        String file = chooseFile(saveTitle, FileDialog.SAVE);
        if(file == null)
            return;
        try {
            // append chooses whether saving adds to the end of an existing file or replaces it;
            // autoFlush makes println flush as it goes.
            PrintWriter pw = new PrintWriter(new FileWriter(file, append), autoFlush);
            handler.writeTo(pw, applet);
            pw.close();
        }
        catch(IOException e) {
            e.printStackTrace();
        }
    }
}
