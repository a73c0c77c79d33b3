import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import com.sun.net.httpserver.HttpServer;

/**
 * Helpers shared by the calendar's tests: the servlet stand-in on a free port, work on the
 * event thread, mouse events on the table and the calendar's message dialogs.
 */
class CalendarTestSupport {

	static HttpServer startServlet() throws Exception {
		return CalendarYumServlet.start(new String[] {"0"});
	}

	static String servletUrl(HttpServer server) {
		return "http://localhost:" + server.getAddress().getPort() + "/servlet/CalendarYumServlet";
	}

	static <T> T onEdt(Callable<T> task) throws Exception {
		AtomicReference<T> result = new AtomicReference<T>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(task.call());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return result.get();
	}

	static void onEdt(Runnable task) throws Exception {
		SwingUtilities.invokeAndWait(task);
	}

	/** Finds the button with the given tool tip. */
	static AbstractButton button(Container container, String toolTip) {
		for (Component child : container.getComponents()) {
			if (child instanceof AbstractButton && toolTip.equals(((AbstractButton)child).getToolTipText()))
				return (AbstractButton)child;
			if (child instanceof Container) {
				AbstractButton found = button((Container)child, toolTip);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** Sends a mouse event of the given kind to the centre of a table cell. */
	static void mouse(JTable table, int id, int row, int column) {
		Rectangle cell = table.getCellRect(row, column, false);
		table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(), 0,
			(int)cell.getCenterX(), (int)cell.getCenterY(), 1, false, MouseEvent.BUTTON1));
	}

	/** Runs an action that shows a message dialog, closes the dialog and returns its message. */
	static String dismissDialog(Runnable action) throws Exception {
		SwingUtilities.invokeLater(action);
		for (int i = 0; i < 100; i++) {
			JDialog dialog = onEdt(() -> {
				for (Window window : Window.getWindows())
					if (window instanceof JDialog && window.isShowing())
						return (JDialog)window;
				return null;
			});
			if (dialog != null) {
				JOptionPane pane = (JOptionPane)dialog.getContentPane().getComponent(0);
				onEdt(dialog::dispose);
				return pane.getMessage().toString();
			}
			Thread.sleep(100);
		}
		return null;
	}
}
