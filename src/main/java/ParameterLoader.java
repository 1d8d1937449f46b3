import java.applet.Applet;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;

/**
 * ParameterLoader: reads the applet's parameters, as an applet tag would give
 * them, from the resource parameters.properties.
 */
public class ParameterLoader {
    public static final String resourceName = "/parameters.properties";

    // the parameters, or null when they cannot be read
    public static Hashtable load(Applet applet) {
        // The leading slash resolves the name from the classpath root, not from the applet class's
        // package.
        InputStream in = applet.getClass().getResourceAsStream(resourceName);
        if(in == null)
            return null;
        Properties parameters = new Properties();
        try {
            parameters.load(in);
            in.close();
        }
        catch(IOException e) {
            e.printStackTrace();
            return null;
        }
        // Properties is a Hashtable, so it is returned as it is.
        return parameters;
    }
}
