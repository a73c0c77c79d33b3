import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.net.URL;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.TableColumn;

/**
 * YumCalendar panel puede desplegar el calendario yum correspondiente a un periodo.
 * Puede seleccionar un periodo completo, una semana (columna de semanas) o un dia (celda).
 * Puede seleccionar un periodo anterior o posterior y un año diferente.
 *
 */

public class YumCalendar extends Container {

	// Widgets que componen el panel principal del Calendar
	JTable calendarTable;					// Tabla general del calendario YUM
	JButton periodButton;					// Boton para seleccionar el periodo actual
	JLabel firstMonthColor;					// Color asociado al primer mes
	JLabel secondMonthColor;				// Color asociado al segundo mes
	JLabel firstMonthLabel;					// Nombre del primer mes
	JLabel secondMonthLabel;				// Nombre del segundo mes
	JLabel dateInfoLabel;					// Informacion de la fecha seleccionada
	JButton executeButton;					// Boton para activar el reporte
	JComboBox yearComboBox;					// Combo para seleccionar el año del calendario
	
	ReportGenerator reportGenerator;		// Instancia al objeto que generara los reportes
	MethodInvoker invoker;					// Se usa para invocar los metodos del controlador
	CalendarTableModel calendarModel;		// Datos del calendario que se desplegaran en tabla

	// Datos sobre la seleccion actual del usuario
	int selectedYear;						// Año seleccionado
	int selectedPeriod;						// Periodo seleccionado
	int selectedWeek;						// Semana seleccionada
	int selectedDay;						// Dia seleccionado numero
	String selectedMonth;					// Dia seleccionado mes
	
	// Datos de la fecha actual
	int currentYear;						// Año actual
	int currentPeriod;						// Periodo actual
	int currentWeek;						// Semana actual
	

	/**
	 * Constructor definido por el usuario.
	 */ 
	public YumCalendar(MethodInvoker in, ReportGenerator rg) {
		// Any exception from the controller calls or the parsing is printed and thrown again, so
		// the caller gets no panel left without its GUI or only partly built.
		try {
			invoker = in;
			// The controller's results are turned into text and parsed, so each must print as an
			// integer.
			int curYear = Integer.parseInt(invokeMethod("getCurrentYear", null).toString());
			int curPeriod = Integer.parseInt(invokeMethod("getCurrentPeriod", null).toString());
			int curWeek = Integer.parseInt(invokeMethod("getCurrentWeek", null).toString());
			reportGenerator = rg;
			init(curYear, curPeriod, curWeek);
		} catch (Exception e) {
			e.printStackTrace();
			throw new IllegalStateException(e);
		}
	}

	/**
	 *  Constructor sin generador de reportes.
	 */ 
	public YumCalendar(MethodInvoker in) {
		this(in, null);
	}

	/**
	 *  Inicializa los datos para construir el calendario GUI.
	 */ 
	public void init(int year, int period, int week) {
		// Inicializa los datos de fecha y seleccion
		currentYear = year;
		currentPeriod = period;
		currentWeek = week;
		selectedYear = year; 
		// A value of 0 means "not selected". Only the year starts out selected.
		selectedPeriod = 0;
		selectedWeek = 0;
		selectedDay = 0;
		// This is an empty month name, kept until a day cell is chosen.
		selectedMonth = new String();
		createGUI();
	}

	/**
	 *  Llama al metodo oportuno a traves del objeto controlador.
	 */ 
	protected Object invokeMethod(String methodName, Vector params) {
		// Invocar el metodo
		return invoker.invokeMethod(methodName, params);
	}

	/**
	 * Metodos SET para el periodo actual (para fijar el periodo de inicio).
	 */ 
	public void setCurrentPeriod(int currentPeriod) {
		this.currentPeriod = currentPeriod;
	}

	public void setCurrentWeek(int currentWeek) {
		this.currentWeek = currentWeek;
	}

	/**
	 * This also resets the selected year and the year held by the table model.
	 */
	public void setCurrentYear(int currentYear) {
		this.currentYear = currentYear;
		selectedYear = currentYear;
		calendarModel.setCalendarYear(currentYear);
	}

	/**
	 * Metodos SET para la seleccion completa (fijan tambien el tipo de reporte).
	 */ 
	public void setSelectedYear(int selectedYear) {
		this.selectedYear = selectedYear;
		setReportType(ReportGenerator.UNDEFINED_TYPE);
	}

	public void setSelectedPeriod(int selectedPeriod) {
		this.selectedPeriod = selectedPeriod;
		setReportType(ReportGenerator.PERIODIC_TYPE);
	}

	public void setSelectedWeek(int selectedWeek) {
		this.selectedWeek = selectedWeek;
		setReportType(ReportGenerator.WEEKLY_TYPE);
	}
	
	public void setSelectedDay(int selectedDay) {
		this.selectedDay = selectedDay;
		setReportType(ReportGenerator.DAILY_TYPE);
	}

	/**
	 * Avisa el tipo de reporte al generador de reportes, si lo hay.
	 */
	private void setReportType(int type) {
		if (reportGenerator != null) reportGenerator.setReportType(type);
	}

	/**
	 *  Metodos GET para el periodo actual.
	 */ 
	public int getCurrentYear() {
		return currentYear;
	}

	public int getCurrentPeriod() {
		return currentPeriod;
	}

	public int getCurrentWeek() {
		return currentWeek;
	}

	/**
	 *  Metodos GET para la seleccion completa.
	 */ 
	public int getSelectedYear() {
		return selectedYear;
	}

	public int getSelectedPeriod() {
		return selectedPeriod;
	}

	public int getSelectedWeek() {
		return selectedWeek;
	}

	public int getSelectedDay() {
		return selectedDay;
	}

	/**
	 * Calcular el agno en que comienza el periodo solicitado (-1 si no hay informacion).
	 */ 
	protected int calculateYearOfBegin(int year, int period) {
		Vector params = new Vector(2);
		params.add(new Integer(year));
		params.add(new Integer(period));
		String yearOfFirstDay = invokeMethod("getYear", params).toString();
		// An empty reply from the controller means there is no data, and -1 is returned. Any other
		// non-numeric reply throws NumberFormatException.
		if (yearOfFirstDay.compareTo("") != 0) {
			return Integer.parseInt(yearOfFirstDay);
		} else {
			return -1;
		}
	}

	protected int calculateYearOfBegin() {
		return calculateYearOfBegin(getCurrentYear(), getCurrentPeriod());
	}

	/**
	 *  Calcular el primer dia de un periodo (-1 si no hay informacion).
	 */ 
	protected int calculateFirstDayOfPeriod(int year, int period) {
		Vector params = new Vector(2);
		params.add(new Integer(year));
		params.add(new Integer(period));
		String firstDay = invokeMethod("getFirstDayPeriod", params).toString();
		if (firstDay.compareTo("") != 0) {
			return Integer.parseInt(firstDay);
		} else {
			return -1;
		}
	}
				private int calculateFirstWeekOfPeriod() {
					return calculateFirstWeekOfPeriod(getCurrentYear(), getCurrentPeriod());
				}

				private int calculateFirstWeekOfPeriod(int year, int period) {
					Vector params = new Vector(2);
					params.add(new Integer(year));
					params.add(new Integer(period));
					String firstWeek = invokeMethod("getFirstWeekOfPeriod", params).toString();
					if (firstWeek.compareTo("") != 0) {
						return Integer.parseInt(firstWeek);
					} else {
						return -1;
					}
				}

	protected int calculateFirstDayOfPeriod() {
		return calculateFirstDayOfPeriod(getCurrentYear(), getCurrentPeriod());
	}

	/**
	 *  Calcular el numero de semanas de un periodo.
	 */ 
	public int calculateNumOfWeeks() {
		return calculateNumOfWeeks(getCurrentYear(), getCurrentPeriod());
	}

	public int calculateNumOfWeeks(int year, int period) {
		Vector params = new Vector(2);
		params.add(new Integer(year));
		params.add(new Integer(period));
		// Unlike the other lookups, an empty reply is not turned into -1 here; it fails to parse.
		String numWeeks = invokeMethod("getNumWeeks", params).toString();
		return Integer.parseInt(numWeeks);
	}

	/**
	 *  Construir la porcion superior del calendario YUM.
	 */ 
	private JPanel buildStartPanel() {
		// Panel para saltar entre periodos
		JPanel periodPanel = new JPanel();
		periodPanel.setLayout(new BorderLayout(5, 5));
  		JButton jbuttonNext = new JButton(createImageIcon("next.gif"));
	    jbuttonNext.setBorder(BorderFactory.createEmptyBorder());
	    jbuttonNext.setToolTipText("Pasar al periodo siguiente.");
		jbuttonNext.addActionListener(new NextPeriodActionListener());
  		JButton jbuttonPrev = new JButton(createImageIcon("previous.gif"));
	    jbuttonPrev.setBorder(BorderFactory.createEmptyBorder());
	    jbuttonPrev.setToolTipText("Pasar al periodo anterior.");
		jbuttonPrev.addActionListener(new PreviousPeriodActionListener());
		// Boton para selecionar periodo
		periodButton = new JButton("Periodo " + getCurrentPeriod());
		periodButton.addActionListener(new SelectPeriodActionListener());
		periodButton.addMouseListener(new SelectPeriodMouseListener());
		periodButton.setFocusPainted(false);
		periodButton.setBackground(Color.lightGray);
		periodButton.setBorder(BorderFactory.createCompoundBorder(
			BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(3, 9, 3, 9)));
		periodButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
		periodButton.setToolTipText("Seleccionar el periodo " + getCurrentPeriod() + " para el reporte.");
		// Agregar componentes al panel periodo
		periodPanel.add(jbuttonPrev, BorderLayout.WEST);
		periodPanel.add(periodButton, BorderLayout.CENTER);
		periodPanel.add(jbuttonNext, BorderLayout.EAST);
		// Panel para seleccionar el agno
		JPanel yearPanel = new JPanel();
		yearPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 5));
		JLabel jlabelYear = new JLabel("Año ");
		Calendar micalendar = Calendar.getInstance();
		int anio = micalendar.get(Calendar.YEAR); 
		Integer[] years = {new Integer(anio-2), new Integer(anio-1), new Integer(anio), new Integer(anio+1), new Integer(anio+2)};
		yearComboBox = new JComboBox(years);
		// The combo offers the clock's year plus or minus 2; for example, 2024 gives 2022 to 2026.
		// If currentYear is outside that range, no index is set and the combo keeps its first
		// item.
		for (int i = 0; i < years.length; i++) {
			if (years[i].intValue() == currentYear) {
				yearComboBox.setSelectedIndex(i);
				break;
			}
		}	
		// The listener is attached after the initial setSelectedIndex, so building the panel does
		// not trigger updateCalendar.
		yearComboBox.addActionListener(new YearActionListener());
		yearPanel.add(jlabelYear);
		yearPanel.add(yearComboBox);
		// Panel para el titulo 
		JLabel yumLabel = new JLabel("Calendario");
		yumLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		yumLabel.setVerticalTextPosition(SwingConstants.TOP);
		yumLabel.setIcon(createImageIcon("premium.gif"));
		yumLabel.setFont(new Font("Serif", Font.ITALIC, 20));
		// Agregar componentes al panel principal
		JPanel topPanel = new JPanel();
		topPanel.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 1;
		c.weightx = 0.5;
		c.anchor = GridBagConstraints.WEST;
		topPanel.add(periodPanel, c);
		c.gridx = 1;
		c.gridy = 1;
		c.weightx = 0.5;
		c.anchor = GridBagConstraints.EAST;
		topPanel.add(yearPanel, c);
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 2;
		c.weightx = 1.0;
		c.insets = new Insets(10, 5, 10, 5);
		c.anchor = GridBagConstraints.CENTER;
		topPanel.add(yumLabel, c);
		return topPanel;
	}

	/**
	 * Construir la porcion de en medio del calendario
	 */ 
	public JPanel buildCenterPanel() {
		// Contruir el objeto de la tabla que desplegara los datos
		calendarTable = new JTable();
		// Obtener datos del periodo actual
		int firstDay = calculateFirstDayOfPeriod();
		int firstWeek = calculateFirstWeekOfPeriod();
		int beginYear = calculateYearOfBegin();
		int numWeeks = calculateNumOfWeeks();
		// Reiniciar el tipo de reporte
		setReportType(ReportGenerator.UNDEFINED_TYPE);
		// Se crea el modelo de la tabla con los parametros de inicio
		calendarModel = new CalendarTableModel(firstDay, firstWeek, numWeeks, beginYear);
		calendarTable.setModel(calendarModel);
		// Tamanio de la porcion que desplegara la tabla
		calendarTable.setPreferredScrollableViewportSize(new Dimension(350, 150));
		// Definir los renderers para las celdas
		DayCellRenderer dayRenderer = new DayCellRenderer();
		dayRenderer.setHorizontalAlignment(SwingConstants.CENTER);
		WeekCellRenderer weekRenderer = new WeekCellRenderer(Color.lightGray, Color.black);
		weekRenderer.setHorizontalAlignment(SwingConstants.CENTER); 
		TableColumn tableColumn = calendarTable.getColumnModel().getColumn(0);
		tableColumn.setHeaderRenderer(weekRenderer);
		tableColumn.setCellRenderer(weekRenderer);
		// Day cells use the renderer registered for the class of column 2. Column 0 keeps the week
		// renderer set on it directly.
		calendarTable.setDefaultRenderer(calendarTable.getColumnClass(2), dayRenderer);
		// Caracteristicas de seleccion y apariencia de la tabla
		calendarTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		calendarTable.setSelectionBackground(Color.yellow);
		calendarTable.setSelectionForeground(Color.blue);
		calendarTable.setShowGrid(false);
		calendarTable.setIntercellSpacing(new Dimension(0 ,0));
		calendarTable.setRowHeight(25);
		calendarTable.setOpaque(true);
		calendarTable.setCursor(new Cursor(Cursor.HAND_CURSOR));
		// Agregar los Listeners para el manejo de la seleccion
		calendarTable.addMouseMotionListener(new CellMouseMotionListener());
		calendarTable.addMouseListener(new CellMouseListener());
		// Contruir un scrollPane para la tabla
		JScrollPane scrollPane = new JScrollPane(calendarTable);
		scrollPane.setPreferredSize(new Dimension(350, 150));
		// Agregar el panel de la tabla al panel
		JPanel middlePanel = new JPanel();
		middlePanel.setLayout(new BorderLayout(0, 0));
		middlePanel.add(scrollPane, BorderLayout.CENTER);
		return middlePanel;
	}

	/**
	 * Construir la porcion inferior del calendario.
	 */ 
	private JPanel buildEndPanel() {
		// Panel para desplegar nombre de los meses
		JPanel monthPanel = new JPanel();
		monthPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 10));
		monthPanel.setOpaque(false);
		        firstMonthColor = new JLabel(" ");
				firstMonthColor.setOpaque(true);
				firstMonthColor.setBorder(BorderFactory.createEmptyBorder(1, 9, 1, 9));
				firstMonthLabel = new JLabel();
				secondMonthColor = new JLabel(" ");
				secondMonthColor.setOpaque(true);
				secondMonthColor.setBorder(BorderFactory.createEmptyBorder(1, 9, 1, 9));
				secondMonthLabel = new JLabel();
		monthPanel.add(firstMonthColor);
		monthPanel.add(firstMonthLabel);
		monthPanel.add(new JLabel("  "));
		monthPanel.add(secondMonthColor);
		monthPanel.add(secondMonthLabel);
		// Actualizar los labels con el nombre de los meses
		updateMonthLabels();
		// Panel para mostrar la informacion del dia seleccionado
		dateInfoLabel = new JLabel();
		dateInfoLabel.setFont(new Font("SansSerif", Font.PLAIN, 12));
		dateInfoLabel.setBorder(BorderFactory.createLoweredBevelBorder());
		dateInfoLabel.setForeground(new Color(84, 75, 135)); 
		// Actualizar el valor desplegado
		updateSelectedValue();
		// Boton para ejecutar el reporte
		executeButton = new JButton("Ejecutar");
		executeButton.setIcon(createImageIcon("execute.gif"));
		executeButton.setFocusPainted(false);
		// Sin generador de reportes no hay reporte que ejecutar
		executeButton.setEnabled(reportGenerator != null);
		executeButton.addActionListener(new ExecuteActionListener());
		// Panel final
		JPanel bottomPanel = new JPanel();
		bottomPanel.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.WEST;
		bottomPanel.add(monthPanel, c);
		c.gridx = 1;
		c.gridy = 0;
		c.anchor = GridBagConstraints.EAST;
		bottomPanel.add(executeButton,c);
		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 2;
		c.ipadx = 40;
		c.ipady = 5;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.insets = new Insets(10, 1, 5, 1);
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		bottomPanel.add(dateInfoLabel, c);
		return bottomPanel; 
	}

	/**
	 * Contruir el calendario GUI.
	 */ 
	private void createGUI() {
		JPanel startPanel = buildStartPanel();
		// The order matters. buildCenterPanel creates calendarModel, and buildEndPanel reads it
		// through updateMonthLabels. buildStartPanel reads currentYear to preselect the combo.
		JPanel centerPanel = buildCenterPanel();	
		JPanel endPanel = buildEndPanel();
		// Adicionar todo al panel principal
		setLayout(new BorderLayout(5, 5));
		add(startPanel, BorderLayout.NORTH);
		add(centerPanel, BorderLayout.CENTER);
		add(endPanel, BorderLayout.SOUTH);
	}

	/**
	 * Actualizar los labels que muestran el nombre de los 2 meses. 
	 */ 
	private void updateMonthLabels() {
		// If the first month name is null, the previous text and color are left as they were.
		if (calendarModel.getFirstMonthName() != null) {
			firstMonthLabel.setText(calendarModel.getFirstMonthName());
			firstMonthColor.setBackground(calendarModel.getFirstMonthColor());
		}
		if (calendarModel.getSecondMonthName() != null) {
			secondMonthLabel.setText(calendarModel.getSecondMonthName());
			secondMonthColor.setBackground(calendarModel.getSecondMonthColor());
		} else {
			secondMonthLabel.setText("");
			secondMonthColor.setBackground(new Color(0xEEEEEE));
		}
	}	

	/**
	 * Actualizar el label con los datos del valor seleccionado.
	 */ 
	public void updateSelectedValue() {
		int period = getSelectedPeriod();
		int week = getSelectedWeek();
		int day = getSelectedDay();
		String dateInfo = "Año: " + getSelectedYear();
		if (period > 0) {
			dateInfo += (", Periodo: " + period);
		}
		if (week > 0) {
			dateInfo += (", Semana: " + week);
		} 
		// The month abbreviation needs a name of at least 3 characters, for example "Enero"
		// becoming "Ene". The cell-click path sets the name whenever it sets a day above 0.
		if (day > 0 ){
			dateInfo += (", Día: " + day + " " + getSelectedMonth().substring(0, 3));
		}
		dateInfoLabel.setText(dateInfo);
	}

	/**
	 * Actualizar el boton del periodo.
	 */ 
	public void updatePeriodButton() {
		// Called on mouse release, this paints the button magenta while it keeps focus.
		if (periodButton.hasFocus()) {
			periodButton.setBackground(Color.magenta); // Usar color seleccion
		} else {
			Border outsideBorder = BorderFactory.createEtchedBorder();
			periodButton.setBorder(BorderFactory.createCompoundBorder(
				outsideBorder, BorderFactory.createEmptyBorder(3, 9, 3, 9)));
			periodButton.setBackground(Color.lightGray);
		}
		// Actualizar el texto del boton
		periodButton.setText("Periodo " + getCurrentPeriod());
	}	

	/**
	 * Actualizar el calendario de acuerdo con el periodo y agno seleccionados.
	 */ 
	public void updateCalendar(int newYear, int newPeriod) {
		int firstDay = calculateFirstDayOfPeriod(newYear, newPeriod);
		if (firstDay != -1) {
			setCurrentYear(newYear);
			setCurrentPeriod(newPeriod);
			rebuildCalendarTable();
		} else {
			noInfoDialog(newYear, newPeriod);
			resetComboYear();
		}
	}	

	/**
	 *  Reconstruir la tabla de acuerdo a un nuevo periodo.
	 */ 
	public void rebuildCalendarTable() {
		// The center panel is always child 1, because createGUI adds the north panel first and the
		// center second. With BorderLayout, the add(center, 1) below has no constraint, so it
		// lands in CENTER again at the same index.
		remove(1);	
		// This builds a new calendarModel from the current year and period. It must run before
		// updateMonthLabels, which reads that model.
		JPanel center = buildCenterPanel();
		add(center, 1);	
		updatePeriodButton();
		updateMonthLabels();
		// Resetear la seleccion a El calendario general
		setSelectedPeriod(0);
		setSelectedWeek(0);
		setSelectedDay(0);
		updateSelectedValue();
	}	

	/**
	 * Mostrar el siguiente periodo.
	 */ 
	public void showNextPeriod() {
		boolean rebuild = true;
		int newYear;
		int newPeriod;
		// Periods run from 1 to 13. After period 13 the calendar moves to period 1 of the next
		// year.
		if (getCurrentPeriod() < 13) {
			newYear = getCurrentYear();
			newPeriod = getCurrentPeriod()+1;
			// The move happens only if the controller has data for the target period (first day
			// other than -1). Otherwise the state is left untouched and a dialog is shown.
			int firstDay = calculateFirstDayOfPeriod(newYear, newPeriod);
			if (firstDay != -1) {
				setCurrentPeriod(newPeriod);
			} else {
				rebuild = false;
			}
		} else {
			newYear = getCurrentYear()+1;
			newPeriod = 1;
			int firstDay = calculateFirstDayOfPeriod(newYear, newPeriod);
			if (firstDay != -1) {
				setCurrentYear(newYear);
				setCurrentPeriod(newPeriod);
				// This runs after setCurrentYear so the combo shows the new year, and its listener
				// then sees no change.
				resetComboYear();
			} else {
				rebuild = false;
			}
		}
		if (rebuild) {
			rebuildCalendarTable();
		} else {
			noInfoDialog(newYear, newPeriod);
		}
	}	

	/**
	 * Mostrar el periodo anterior.
	 */ 
	public void showPreviousPeriod() {
		boolean rebuild = true;
		int newYear;
		int newPeriod;
		// Before period 1 the calendar moves to period 13 of the previous year.
		if (getCurrentPeriod() > 1) {
			newYear = getCurrentYear();
			newPeriod = getCurrentPeriod()-1;
			int firstDay = calculateFirstDayOfPeriod(newYear, newPeriod);
			if (firstDay != -1) {
				setCurrentPeriod(newPeriod);
			} else {
				rebuild = false;
			}
		} else {
			newYear = getCurrentYear()-1;
			newPeriod = 13;
			int firstDay = calculateFirstDayOfPeriod(newYear, newPeriod);
			if (firstDay != -1) {
				setCurrentYear(newYear);
				setCurrentPeriod(newPeriod);
				resetComboYear();
			} else {
				rebuild = false;
			}
		}
		if (rebuild) {
			rebuildCalendarTable();
		} else {
			noInfoDialog(newYear, newPeriod);
		}
	}

	/**
	 * Resaltar el borde del boton del periodo segun el estado del raton y del foco.
	 */
	public void highlightButton(JButton button, boolean mouseOver) {
		Border outsideBorder;
		Border insideBorder = BorderFactory.createEmptyBorder(3, 9, 3, 9);
		if (mouseOver) {
			outsideBorder = BorderFactory.createEtchedBorder(Color.magenta, Color.lightGray);
		} else if (button.hasFocus()) {
			outsideBorder = BorderFactory.createLineBorder(new Color(0x2782BF), 1);
			// The 1-pixel line border with 4/10 padding keeps the same outer size as the etched
			// border with 3/9 padding: 1+4 = 2+3 vertically and 1+10 = 2+9 horizontally.
			insideBorder = BorderFactory.createEmptyBorder(4, 10, 4, 10);
		} else {
			outsideBorder = BorderFactory.createEtchedBorder();
		}
		periodButton.setBorder(BorderFactory.createCompoundBorder(outsideBorder, insideBorder));
	}

	/**
	 *  Lee el archivo de la imagen y lo asocia a un icono Swing.
	 */ 
	private ImageIcon createImageIcon(String image) {
		// The image is looked up relative to the location of YumCalendar's class.
		URL imgURL = YumCalendar.class.getResource(image);
		return new ImageIcon(imgURL);
	}

	/**
	 *  Mensaje de error cuando no hay informacion para los parametros Agno y Periodo. 
	 */ 
	public void noInfoDialog(int year, int period) {
		String msg = "No se cuenta con información \n";
		msg += " para desplegar el calendario \n YUM del periodo ";
		msg += period + " y a" + "ñ" + "o " + year;
		JOptionPane.showMessageDialog(this ,msg);
	}

	/**
	 *  Mensaje de error si se ordena generar reporte sin una seleccion valida.
	 */ 
	public void noSelectedValueMsg() {
		String msg = "Seleccione algun periodo, semana, o dia \n";
		msg += " para poder generar el reporte.";
		JOptionPane.showMessageDialog(this, msg);
	}

	/**
	 *  Agrega el valor del primer dia para la nueva tabla.
	 */ 
	public void setFirstDayOfPeriod(int firstDayOfPeriod) {
		calendarModel.setFirstDayOfPeriod(firstDayOfPeriod);
		setBackground(Color.GREEN);
	}

	public void setFirstWeekOfPeriod(int firstWeekOfPeriod) {
		calendarModel.setFirstWeekOfPeriod(firstWeekOfPeriod);
	}

	public void setNumOfWeeks(int numWeeks) {
		calendarModel.setNumWeeks(numWeeks);
	}

	/**
	 *  Metodos SET y GET para la seleccion del dia. 
	 */ 
	public String getSelectedMonth() {
		return selectedMonth;
	}

	public void setSelectedMonth(String selectedMonth) {
		this.selectedMonth = selectedMonth;
	}

	/**
	 *  Resetear la seleccion del combo annio al agno actual. 
	 */ 
	public void resetComboYear() {
		// For a non-editable combo, a year not in the list leaves the selection unchanged. A year
		// that is in the list fires YearActionListener, which ignores it because it equals the
		// current year.
		yearComboBox.setSelectedItem(new Integer(getCurrentYear())); // Debe disparar un evento
	}	

	/**
	 *  Metodo debugging 
	 */ 
	public static void msg(String msg) {
		System.out.println(msg);
	}

	/**
	 *  Listeners para los diferentes eventos que le ocurren al calendario. 
	 */ 
	/**
	 * 	Listener del boton Ejecutar. 
	 */ 
	class ExecuteActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			int year = getSelectedYear();
			int period = getSelectedPeriod();
			int week = getSelectedWeek();
			int day = getSelectedDay();
			// A selection with only a year never runs the report; a period, week or day above 0 is
			// required.
			if (period > 0 || week > 0 || day  > 0) {
				reportGenerator.setTimeOptions(year, period, week, day);
				reportGenerator.execute();	
			} else {
				noSelectedValueMsg();
			}
		}
	}

	/**
	 *  Listener del boton Siguiente. 
	 */ 
	class NextPeriodActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			showNextPeriod();
		}
	}

	/**
	 * 	Listener del boton Previous. 
	 */ 
	class PreviousPeriodActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			showPreviousPeriod();
		}
	}

	/**
	 *  Listener del boton que sirve para seleccionar un periodo completo. 
	 */ 
	class SelectPeriodActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			setSelectedDay(0);
			setSelectedWeek(0);
			setSelectedPeriod(getCurrentPeriod());
			updateSelectedValue();
		}
	}

	/**
	 * 	Listeners para el boton que sirve para seleccionar un periodo completo. 
	 */ 
	class SelectPeriodMouseListener extends MouseAdapter {
		public void mouseEntered(MouseEvent e) {
			highlightButton((JButton)e.getSource(), true);
		}
		public void mouseExited(MouseEvent e) {
			highlightButton((JButton)e.getSource(), false);
		}
		public void mouseReleased(MouseEvent e) {
			updatePeriodButton();
		}
	}

	/**
	 *  Listeners para la tabla del calendario. 
	 */ 

	/**
	 * 	MouseMotionListener para la tabla del calendario. 
	 */ 
    class CellMouseMotionListener implements MouseMotionListener {
    	int row = 0;
    	int column = 0;
    	public void mouseMoved(MouseEvent e) {
			row = calendarTable.rowAtPoint(e.getPoint());
			column = calendarTable.columnAtPoint(e.getPoint());
			if (column > 0) {
				// The renderers are shared instances, so the current row and column set here act
				// as a hover marker for all cells. Renderer (0,0) is the week renderer, and any
				// day cell, such as (1,1), returns the day renderer. The value -1 clears the
				// marker.
				WeekCellRenderer colorRenderer = (WeekCellRenderer)calendarTable.getCellRenderer(0, 0);
				colorRenderer.setCurrentColumn(-1);
				colorRenderer.setCurrentRow(-1);
				DayCellRenderer dayRenderer = (DayCellRenderer)calendarTable.getCellRenderer(row, column);
				dayRenderer.setCurrentColumn(column);
				dayRenderer.setCurrentRow(row);
			} else {
				WeekCellRenderer colorRenderer = (WeekCellRenderer)calendarTable.getCellRenderer(0, 0);
				colorRenderer.setCurrentColumn(column);
				colorRenderer.setCurrentRow(row);
				DayCellRenderer dayRenderer = (DayCellRenderer)calendarTable.getCellRenderer(1, 1);
				dayRenderer.setCurrentColumn(-1);
				dayRenderer.setCurrentRow(-1);
			}
			// The new hover state only shows once the table repaints.
			calendarTable.repaint();				// Redibujar los componentes celdas
        }
        public void mouseDragged(MouseEvent e) {}
    }	

	/**
	 * 	MouseListener para la tabla del calendario. 
	 */ 
	class CellMouseListener extends MouseAdapter {
    	int row = 0;
    	int column = 0;
    	public CellMouseListener() {
    	} 
		public void mousePressed(MouseEvent e) {
			row = calendarTable.rowAtPoint(e.getPoint());
			column = calendarTable.columnAtPoint(e.getPoint());
			Object value = calendarTable.getValueAt(row, column);
			// The period is set first, so that the week or day setter called afterwards decides
			// the report type.
			setSelectedPeriod(getCurrentPeriod());
			if (column == 0) {
				setSelectedDay(0);
				// Week and day cells must hold numeric text for these parses.
				setSelectedWeek(Integer.parseInt(value.toString()));
				setSelectedMonth(new String());
			} else {
				Object weekValue = calendarTable.getValueAt(row, 0);
				setSelectedWeek(Integer.parseInt(weekValue.toString()));
				setSelectedDay(Integer.parseInt(value.toString()));
				// The month comes from the cell's position, since a period can span two months.
				String monthName = calendarModel.getMonthName(calendarModel.getMonthNumber(row, column));
				setSelectedMonth(monthName);
			} 
		}
		/**
		 * The label is refreshed on click, after mousePressed has stored the selection.
		 */
		public void mouseClicked(MouseEvent e) {
			updateSelectedValue();
		}
		/**
		 * Leaving the table clears the hover marker on both renderers.
		 */
		public void mouseExited(MouseEvent e) {
			row = calendarTable.rowAtPoint(e.getPoint());
			column = calendarTable.columnAtPoint(e.getPoint());
			WeekCellRenderer colorRenderer = (WeekCellRenderer)calendarTable.getCellRenderer(0, 0);
			colorRenderer.setCurrentColumn(-1);
			colorRenderer.setCurrentRow(-1);
			DayCellRenderer dayRenderer = (DayCellRenderer)calendarTable.getCellRenderer(1, 1);
			dayRenderer.setCurrentRow(-1);
			dayRenderer.setCurrentColumn(-1);
			calendarTable.repaint();				// Redibujar los componentes celdas
		}
    	public void mouseReleased(MouseEvent e) {
			updatePeriodButton();
		}
	}	

	/**
	 *  Listener del combo Year. 
	 */ 
	class YearActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			JComboBox cb = (JComboBox)e.getSource();
			Integer selectedYear = (Integer)cb.getSelectedItem();
			// This equality guard ends the loop started by resetComboYear. Without it, resetting
			// the combo would call updateCalendar again.
			if (selectedYear.intValue() != getCurrentYear()) {
				updateCalendar(selectedYear, getCurrentPeriod());
			}
		}
	}	

	
}
