import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * We need a handler to close the dialog window when the user clicks the close
 * box. Added to the applet as a component, it does the same for the program's
 * window, and closing that ends the program.
 */
class WindowCloseHandler extends Component implements WindowListener {

	private final Window frame;
	private final boolean endsProgram;

	WindowCloseHandler(final AxisRangeDialog f) {
		this.frame = f;
		this.endsProgram = false;
	}

	WindowCloseHandler(final GraphExplorer applet) {
		this.frame = MessageDialog.findFrame(applet);
		this.endsProgram = true;
		frame.addWindowListener(this);
	}

	@Override
	public void windowClosing(final WindowEvent e) {
		frame.setVisible(false); // hide the Frame
		frame.dispose(); // free the system resources
		if (endsProgram)
			System.exit(0);
	}

	public void windowOpened(final WindowEvent e) {}
	public void windowClosed(final WindowEvent e) {}
	public void windowIconified(final WindowEvent e) {}
	public void windowDeiconified(final WindowEvent e) {}
	public void windowActivated(final WindowEvent e) {}
	public void windowDeactivated(final WindowEvent e) {}

}
