/*
 * Builds a read-only Swing table of consecutive calendar days, one row per week, by walking a
 * single shared Calendar forward one day at a time. Column 0 holds the week number and columns 1
 * to 7 hold day-of-month values, while a parallel array records each cell's month so views can
 * colour cells by month. The year must be set before the starting day of year, because that day is
 * read within the year, and buildDataModel must run after both. Afterwards the calendar stands on
 * the day after the period, which buildDataModel uses to work out the last year.
 */
import java.util.Calendar;

import javax.swing.table.AbstractTableModel;

/**
 * Modelo de datos de tipo calendario
 */
public class CalendarTableModel extends AbstractTableModel {

    public static final boolean NORMAL_MODE = true;
    public static final boolean INVERSE_MODE = false;
    /**
     * Indexed by the zero-based Calendar.MONTH value, so 0 gives January and 11 gives December.
     */
    private String month[] =
    {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};
    private java.util.Calendar calendar = java.util.Calendar.getInstance();
    private String columnNames[] = {"Week", "M", "M", "J", "V", "S", "D", "L"};
    /**
     * Placeholder until buildDataModel sizes the arrays from the week count.
     */
    private Object data[][] = new Object[1][1];
    private int months[][] = new int[1][1];
    private java.awt.Color colors[] = {new java.awt.Color(206, 218, 255), new java.awt.Color(233, 224, 255)};
    private int selectedMonths[];
    private int selectedYears[];
    private int numWeeks;
    private int numDays = 7;
    private int firstDayOfPeriod;
    private int firstWeekOfPeriod;
    private int lastDayOfPeriod;

    /**
     * For example, with firstDay 1, firstWeek 1, numWeeks 5 and year 2024, the rows span day 1
     * (January 1) to day 35 (February 4), so selectedMonths becomes {0, 1}.
     */
    public CalendarTableModel(int firstDay, int firstWeek, int numWeeks, int beginYear) {
        super();
        setNumWeeks(numWeeks);
        setCalendarYear(beginYear);
        setFirstDayOfPeriod(firstDay);
        setFirstWeekOfPeriod(firstWeek);
        buildDataModel();
    }

    public void buildDataModel() {
        int weekId,
                dayId,
                day,
                numMonth,
                weeks;

        weeks = getNumWeeks();

        // Eight columns, the week number plus seven days, match the eight columnNames.
        data = new Object[weeks][8];
        months = new int[weeks][8];
        selectedMonths = new int[2];
        selectedYears = new int[2];
        // Captured before the loop moves the calendar, so it holds the first month of the period.
        selectedMonths[0] = getMonthNumber();
        selectedYears[0] = getCalendarYear();

        for (weekId = 0; weekId < weeks; weekId++) {
            data[weekId][0] = new Integer(firstWeekOfPeriod + weekId);
            for (dayId = 1; dayId <= numDays; dayId++) {
                // Day and month are read before advancing, since getNextDayOfPeriod moves the
                // calendar to the following day.
                day = getDayOfMonth();
                numMonth = getMonthNumber();
                getNextDayOfPeriod();
                setValueAt(new Integer(day), weekId, dayId);
                months[weekId][dayId] = numMonth;
            }
        }

        selectedMonths[1] = months[numWeeks - 1][numDays];
        // The calendar already stands on the day after the period, in January of the next year
        // when the period ends on December 31.
        selectedYears[1] = (getMonthNumber() < selectedMonths[1]) ? getCalendarYear() - 1 : getCalendarYear();

    }

    public String getFirstMonthName() {
        return month[selectedMonths[0]];
    }

    public String getSecondMonthName() {
        // Returns null when the whole period lies inside one month.
        if (selectedMonths[0] == selectedMonths[1])
            return null;
        else
            return month[selectedMonths[1]];
    }

    private int getCalendarYear() {
        return calendar.get(Calendar.YEAR);
    }

    public void setCalendarYear(int year) {
        calendar.set(Calendar.YEAR, year);
    }

    public void setDayOfYear(int day) {
        calendar.set(Calendar.DAY_OF_YEAR, day);
    }

    public void setDay(int today) {
        calendar.set(Calendar.DAY_OF_MONTH, today);
    }

    public void setFirstDayOfPeriod(int firstDayOfPeriod) {
        this.firstDayOfPeriod = firstDayOfPeriod;
        this.setDayOfYear(firstDayOfPeriod);
    }

    public void setFirstWeekOfPeriod(int firstWeekOfPeriod) {
        this.firstWeekOfPeriod = firstWeekOfPeriod;
    }

    public int getFirstDayOfPeriod() {
        return firstDayOfPeriod;
    }

    public void setLastDayOfPeriod(int lastDayOfPeriod) {
        this.lastDayOfPeriod = lastDayOfPeriod;
        this.setDayOfYear(lastDayOfPeriod);
    }

    public int getLastDayOfPeriod() {
        return lastDayOfPeriod;
    }

    /**
     * Records the current day as lastDayOfPeriod and then steps DAY_OF_YEAR by one; past the
     * year's last day, Calendar's default leniency rolls into January of the next year.
     */
    public int getNextDayOfPeriod() {
        int currentDay = getDayOfYear();
        setLastDayOfPeriod(currentDay);
        setDayOfYear(currentDay + 1);
        return currentDay;
    }

    /**
     * Mirrors getNextDayOfPeriod backwards, moving firstDayOfPeriod instead.
     */
    public int getPreviousDayOfPeriod() {
        int currentDay = getDayOfYear();
        setFirstDayOfPeriod(currentDay);
        setDayOfYear(currentDay - 1);
        return currentDay;
    }

    public String getMonthName(int monthId) {
        return month[monthId];
    }

    public int getDayOfMonth() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getDayOfYear() {
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    public int getMonthNumber() {
        return calendar.get(Calendar.MONTH);
    }

    public int getMonthNumber(int rowId, int colId) {
        return months[rowId][colId];
    }

    public int getNumWeeks() {
        return numWeeks;
    }

    public void setNumWeeks(int numWeeks) {
        this.numWeeks = numWeeks;
    }

    public java.awt.Color getEvenMonthColor() {
        return colors[0];
    }

    public java.awt.Color getOddMonthColor() {
        return colors[1];
    }

    /**
     * Uses the parity of the zero-based month, so January (0) takes the even colour and February
     * (1) the odd one, and adjacent months alternate.
     */
    public java.awt.Color getFirstMonthColor() {
        if (selectedMonths[0] % 2 == 0)
            return getEvenMonthColor();
        else
            return getOddMonthColor();
    }

    public java.awt.Color getSecondMonthColor() {
        if (selectedMonths[1] % 2 == 0)
            return getEvenMonthColor();
        else
            return getOddMonthColor();
    }


    // Table data methods

    public int getColumnCount() {
        return columnNames.length;
    }

    public int getRowCount() {
        return data.length;
    }

    public String getColumnName(int col) {
        return columnNames[col];
    }

    public Object getValueAt(int row, int col) {
        return data[row][col];
    }


    /**
     * Reads row 0, so the model needs at least one week; every cell built holds an Integer.
     */
    public Class getColumnClass(int c) {
        return getValueAt(0, c).getClass();
    }

    public boolean isCellEditable(int row, int col) {
        return false;
    }

    /**
     * Fires a cell update so attached views repaint; buildDataModel stores each day through here.
     */
    public void setValueAt(Object value, int row, int col) {
        data[row][col] = value;
        fireTableCellUpdated(row, col);
    }

}
