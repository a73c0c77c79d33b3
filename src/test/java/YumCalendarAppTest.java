/*
 * Drives the desktop calendar against a CalendarYumServlet started on a free port before each test
 * and stopped after it. Swing calls and checks run on the event thread through onEdt. Expected
 * values come from the same servlet methods the program calls, so the tests follow today's date.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.time.LocalDate;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class YumCalendarAppTest extends CalendarTestSupport {

	HttpServer server;
	YumCalendarApp app;
	YumCalendar calendar;
	int year;

	@Before
	public void openApp() throws Exception {
		server = startServlet();
		app = open(server);
		calendar = (YumCalendar)app.getContentPane().getComponent(0);
		// The current year is asked through the program, so tests measure against the YUM year
		// rather than the calendar year.
		year = (Integer)app.invokeMethod("getCurrentYear", null);
	}

	/** Starts the desktop program as its main does, against the given servlet. */
	static YumCalendarApp open(HttpServer server) throws Exception {
		return onEdt(() -> {
			YumCalendarApp app = new YumCalendarApp(servletUrl(server));
			app.init();
			return app;
		});
	}

	@After
	public void close() throws Exception {
		onEdt(app::dispose);
		server.stop(0);
	}

	/**
	 * Builds the request as the servlet reads it: a Vector holding the year, then the period.
	 */
	Object ask(String method, int year, int period) {
		Vector params = new Vector();
		params.add(year);
		params.add(period);
		return app.invokeMethod(method, params);
	}

	@Test
	public void opensOnTheCurrentPeriod() throws Exception {
		int period = (Integer)app.invokeMethod("getCurrentPeriod", null);
		// getYear is asked instead of reusing year because a YUM year can begin in late December,
		// so a period's first day may lie in the previous calendar year.
		LocalDate firstDay = LocalDate.ofYearDay((Integer)ask("getYear", year, period),
			(Integer)ask("getFirstDayPeriod", year, period));
		onEdt(() -> {
			assertEquals("Periodo " + period, calendar.periodButton.getText());
			assertEquals(ask("getNumWeeks", year, period), calendar.calendarTable.getRowCount());
			assertEquals(ask("getFirstWeekOfPeriod", year, period), calendar.calendarTable.getValueAt(0, 0));
			assertEquals(firstDay.getDayOfMonth(), calendar.calendarTable.getValueAt(0, 1));
			assertEquals("Año: " + year, calendar.dateInfoLabel.getText());
			assertEquals(year, calendar.yearComboBox.getSelectedItem());
			assertFalse(calendar.executeButton.isEnabled());
			assertEquals(JFrame.EXIT_ON_CLOSE, app.getDefaultCloseOperation());
		});
	}

	@Test
	public void nextAfterPeriod13AndBack() throws Exception {
		// Period 13 is the last of the year, so the next button must wrap to period 1 and week 1
		// of the following year, which the servlet still covers.
		onEdt(() -> calendar.updateCalendar(year, 13));
		onEdt(() -> button(calendar, "Pasar al periodo siguiente.").doClick());
		onEdt(() -> {
			assertEquals("Periodo 1", calendar.periodButton.getText());
			assertEquals(year + 1, calendar.yearComboBox.getSelectedItem());
			assertEquals(1, calendar.calendarTable.getValueAt(0, 0));
		});
		onEdt(() -> button(calendar, "Pasar al periodo anterior.").doClick());
		onEdt(() -> {
			assertEquals("Periodo 13", calendar.periodButton.getText());
			assertEquals(year, calendar.yearComboBox.getSelectedItem());
		});
	}

	@Test
	public void noDataShowsTheDialogAndKeepsThePeriod() throws Exception {
		// The stand-in has data from two years before the current one to one after it.
		int missing = onEdt(() -> {
			// Takes the first combo box year outside the servlet's default range, two years before
			// the current one to one after it.
			for (int i = 0; ; i++) {
				int item = (Integer)calendar.yearComboBox.getItemAt(i);
				if (item < year - 2 || item > year + 1)
					return item;
			}
		});
		// dismissDialog queues the selection on the event thread, so the modal dialog does not
		// block this thread while it finds and closes the dialog.
		String message = dismissDialog(() -> calendar.yearComboBox.setSelectedItem(missing));
		assertTrue(message, message.startsWith("No se cuenta con información"));
		onEdt(() -> assertEquals(year, calendar.yearComboBox.getSelectedItem()));

		// year + 1 is the last year with data, so moving past its period 13 asks for year + 2 and
		// must leave the calendar as it was.
		onEdt(() -> calendar.updateCalendar(year + 1, 13));
		message = dismissDialog(() -> button(calendar, "Pasar al periodo siguiente.").doClick());
		assertTrue(message, message.contains("periodo 1 y año " + (year + 2)));
		onEdt(() -> {
			assertEquals("Periodo 13", calendar.periodButton.getText());
			assertEquals(year + 1, calendar.getCurrentYear());
		});

		// Likewise year - 2 is the first year with data, so going back from its period 1 asks for
		// period 13 of year - 3.
		onEdt(() -> calendar.updateCalendar(year - 2, 1));
		message = dismissDialog(() -> button(calendar, "Pasar al periodo anterior.").doClick());
		assertTrue(message, message.contains("periodo 13 y año " + (year - 3)));
		onEdt(() -> assertEquals("Periodo 1", calendar.periodButton.getText()));
	}

	@Test
	public void selectsAPeriodAWeekAndADay() throws Exception {
		int period = calendar.getCurrentPeriod();
		onEdt(() -> {
			calendar.periodButton.doClick();
			assertEquals("Año: " + year + ", Periodo: " + period, calendar.dateInfoLabel.getText());

			JTable table = calendar.calendarTable;
			Object week = table.getValueAt(1, 0);
			mouse(table, MouseEvent.MOUSE_PRESSED, 1, 0);
			mouse(table, MouseEvent.MOUSE_CLICKED, 1, 0);
			String weekLabel = "Año: " + year + ", Periodo: " + period + ", Semana: " + week;
			assertEquals(weekLabel, calendar.dateInfoLabel.getText());

			mouse(table, MouseEvent.MOUSE_PRESSED, 1, 3);
			mouse(table, MouseEvent.MOUSE_CLICKED, 1, 3);
			String month = calendar.calendarModel.getMonthName(calendar.calendarModel.getMonthNumber(1, 3));
			// The day's month shows by its first three letters, as in Día: 5 Ene for a January
			// day.
			assertEquals(weekLabel + ", Día: " + table.getValueAt(1, 3) + " " + month.substring(0, 3),
				calendar.dateInfoLabel.getText());
		});
	}

	@Test
	public void daysTakeTheirMonthsColourAndTheHoveredCellIsMarked() throws Exception {
		// One of the first periods of the year holds days of two months.
		for (int period = 1; onEdt(() -> calendar.calendarModel.getSecondMonthName()) == null; period++) {
			// The condition first checks the period on show, then steps through periods 1, 2 and
			// on until one holds a second month.
			int next = period;
			onEdt(() -> calendar.updateCalendar(year, next));
		}
		onEdt(() -> {
			JTable table = calendar.calendarTable;
			int last = table.getRowCount() - 1;
			// A period's first day is in its first month and its last day in the second, so these
			// two cells show both colours.
			Color first = background(table, 0, 1);
			Color second = background(table, last, 7);
			assertEquals(calendar.firstMonthColor.getBackground(), first);
			assertEquals(calendar.secondMonthColor.getBackground(), second);
			assertNotEquals(first, second);

			mouse(table, MouseEvent.MOUSE_MOVED, last, 7);
			assertNotEquals(second, background(table, last, 7));
			assertNotEquals(first, background(table, last, 7));
			// Moving to the week cell of the same row restores the day's colour and marks that
			// week cell; leaving the table clears the mark.
			mouse(table, MouseEvent.MOUSE_MOVED, last, 0);
			assertEquals(second, background(table, last, 7));
			assertNotEquals(background(table, 0, 0), background(table, last, 0));
			mouse(table, MouseEvent.MOUSE_EXITED, last, 0);
			assertEquals(background(table, 0, 0), background(table, last, 0));
		});
	}

	static Color background(JTable table, int row, int column) {
		// prepareRenderer applies the cell's renderer with the table's own selection and focus
		// state, giving the colour the table would paint.
		return table.prepareRenderer(table.getCellRenderer(row, column), row, column).getBackground();
	}

	@Test
	public void noDataForTheCurrentYearOpensNoWindow() throws Exception {
		// Port 0 picks a free port, and data exists only for 2000 and 2001, so the current year
		// has none.
		HttpServer empty = CalendarYumServlet.start(new String[] {"0", "2000", "2001"});
		try {
			YumCalendarApp broken = open(empty);
			assertFalse(broken.isVisible());
			assertEquals(0, broken.getContentPane().getComponentCount());
		} finally {
			empty.stop(0);
		}
	}

	@Test
	public void noServerGivesNull() {
		// Nothing is expected to answer on port 1, and invokeMethod must give null rather than
		// throw.
		app.setServletUrl("http://localhost:1/servlet/CalendarYumServlet");
		assertNull(app.invokeMethod("getCurrentYear", null));
	}
}
