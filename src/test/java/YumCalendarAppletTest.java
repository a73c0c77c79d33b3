/*
 * Runs the applet inside AppletPage against a CalendarYumServlet on a free port and reads what it
 * asks the page to evaluate, since JSObject.eval prints each script to standard output. Output is
 * redirected only after the page has opened, so the buffer holds just the scripts of each test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class YumCalendarAppletTest extends CalendarTestSupport {

	HttpServer server;
	YumCalendarApplet applet;
	YumCalendar calendar;
	PrintStream out = System.out;
	ByteArrayOutputStream page = new ByteArrayOutputStream();

	@Before
	public void openPage() throws Exception {
		server = startServlet();
		applet = AppletPage.open(new String[] {"http://localhost:" + server.getAddress().getPort() + "/",
			"ventas.jsp", "reportFrame", "", ""});
		calendar = (YumCalendar)applet.getContentPane().getComponent(0);
		System.setOut(new PrintStream(page, true, "UTF-8"));
	}

	@After
	public void close() throws Exception {
		// Standard output is restored before the window closes so that output after the test goes
		// to the console again.
		System.setOut(out);
		onEdt(() -> SwingUtilities.getWindowAncestor(applet).dispose());
		server.stop(0);
	}

	String page() throws Exception {
		return page.toString("UTF-8");
	}

	@Test
	public void weekReportReachesThePage() throws Exception {
		onEdt(() -> {
			mouse(calendar.calendarTable, MouseEvent.MOUSE_PRESSED, 2, 0);
			mouse(calendar.calendarTable, MouseEvent.MOUSE_CLICKED, 2, 0);
			calendar.executeButton.doClick();
		});
		String calls = page();
		String times = "setTimeOptions(" + calendar.getCurrentYear() + "," + calendar.getCurrentPeriod() + ","
			+ calendar.calendarTable.getValueAt(2, 0) + ",0)";
		String report = "executeReport('reportFrame','VIEWPORT')";
		// trim drops the line end of the last println; the week report ends with setReportType(2),
		// the time options with year, period, week and 0, then executeReport in the page's target
		// frame.
		assertTrue(calls, calls.trim().endsWith("setReportType(2); "
			+ System.lineSeparator() + "javascript: " + times + "; "
			+ System.lineSeparator() + "javascript:" + report + ";"));

		applet.executePage("PRINTER");
		assertTrue(page(), page().contains("executeReport('_blank','PRINTER')"));
	}

	@Test
	public void executeWithoutSelectionAsksForOne() throws Exception {
		String message = dismissDialog(() -> calendar.executeButton.doClick());
		assertTrue(message, message.startsWith("Seleccione algun periodo"));
		// An empty buffer shows that no script reached the page.
		assertEquals("", page());
	}
}
