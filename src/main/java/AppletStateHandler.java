import java.applet.Applet;
import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.Serializable;

/**
 * AppletStateHandler: writes an applet's state to a text stream and reads it back.
 */
public abstract class AppletStateHandler implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The caller closes the writer after this returns; readFrom must accept what writeTo writes.
     */
    public abstract void writeTo(PrintWriter pw, Applet applet);

    public abstract void readFrom(BufferedReader br, Applet applet);
}
