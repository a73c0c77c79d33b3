import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer de la columna de semanas (y de su encabezado) del calendario YUM.
 * Guarda la celda que esta bajo el raton (-1 si ninguna) para resaltarla.
 */
public class WeekCellRenderer extends DefaultTableCellRenderer {

	static final Color HOVER_COLOR = Color.orange;	// Color de la celda bajo el raton

	Color background;						// Color de fondo de las celdas
	Color foreground;						// Color del texto de las celdas
	int currentRow = -1;					// Renglon bajo el raton
	int currentColumn = -1;					// Columna bajo el raton

	/**
	 * Constructor con los colores de fondo y de texto.
	 */
	public WeekCellRenderer(Color background, Color foreground) {
		this.background = background;
		this.foreground = foreground;
	}

	/**
	 * Metodos SET para la celda bajo el raton.
	 */
	public void setCurrentRow(int currentRow) {
		this.currentRow = currentRow;
	}

	public void setCurrentColumn(int currentColumn) {
		this.currentColumn = currentColumn;
	}

	/**
	 * Las celdas seleccionadas conservan los colores de seleccion de la tabla.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (!isSelected) {
			setForeground(foreground);
			if (row == currentRow && column == currentColumn) {
				setBackground(HOVER_COLOR);
			} else {
				setBackground(getCellBackground(table, row, column));
			}
		}
		return this;
	}

	/**
	 * Color de fondo de una celda que no esta seleccionada ni bajo el raton.
	 */
	protected Color getCellBackground(JTable table, int row, int column) {
		return background;
	}
}
