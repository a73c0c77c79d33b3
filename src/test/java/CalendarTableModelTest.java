/*
 * Checks CalendarTableModel built from a first day of year, a first week, a week count and a year.
 * Column 0 holds the week number, columns 1 to 7 the day of the month, and months are numbered
 * from 0.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CalendarTableModelTest {

	@Test
	public void periodAcrossTheYearsEnd() {
		// 30 December 2025 is day 364 of 2025.
		CalendarTableModel model = new CalendarTableModel(364, 1, 4, 2025);
		assertEquals(4, model.getRowCount());
		assertEquals(1, model.getValueAt(0, 0));
		assertEquals(4, model.getValueAt(3, 0));
		assertEquals(30, model.getValueAt(0, 1));
		assertEquals(31, model.getValueAt(0, 2));
		assertEquals(1, model.getValueAt(0, 3));
		// Four weeks are 28 days counted from 30 December, so the last cell, day index 27, is 26
		// January.
		assertEquals(26, model.getValueAt(3, 7));
		assertEquals(11, model.getMonthNumber(0, 2));
		assertEquals(0, model.getMonthNumber(0, 3));
		assertEquals("Diciembre", model.getFirstMonthName());
		assertEquals("Enero", model.getSecondMonthName());
		// December is month 11, which is odd, so the first month takes the odd colour; January,
		// month 0, takes the even one.
		assertEquals(model.getOddMonthColor(), model.getFirstMonthColor());
		assertEquals(model.getEvenMonthColor(), model.getSecondMonthColor());
	}

	@Test
	public void periodWithinOneMonth() {
		// 1 December 2026 is day 335 of 2026.
		CalendarTableModel model = new CalendarTableModel(335, 49, 4, 2026);
		assertEquals(49, model.getValueAt(0, 0));
		assertEquals(1, model.getValueAt(0, 1));
		assertEquals(28, model.getValueAt(3, 7));
		assertEquals("Diciembre", model.getFirstMonthName());
		// All 28 days from 1 December fall in that month, so there is no second month.
		assertNull(model.getSecondMonthName());
	}
}
