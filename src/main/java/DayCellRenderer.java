import java.awt.Color;

import javax.swing.JTable;

/**
 * Renderer de las celdas de los dias del calendario YUM: cada dia lleva el color de su mes.
 */
public class DayCellRenderer extends WeekCellRenderer {

	/**
	 * Constructor; el fondo de cada dia lo da su mes.
	 */
	public DayCellRenderer() {
		super(null, Color.black);
	}

	/**
	 * Meses pares con el color par del modelo, impares con el color impar.
	 */
	protected Color getCellBackground(JTable table, int row, int column) {
		CalendarTableModel model = (CalendarTableModel)table.getModel();
		if (model.getMonthNumber(row, column) % 2 == 0)
			return model.getEvenMonthColor();
		else
			return model.getOddMonthColor();
	}
}
