import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * We need a handler to close the dialog window when the user clicks the close
 * box
 */
class WindowCloseHandler extends WindowAdapter {

	private final AxisRangeDialog frame;

	WindowCloseHandler(final AxisRangeDialog f) {
		this.frame = f;
	}

	@Override
	public void windowClosing(final WindowEvent e) {
		frame.setVisible(false); // hide the Frame
		frame.dispose(); // free the system resources
	}

}
