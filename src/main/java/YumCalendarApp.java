import java.awt.FlowLayout;

import javax.swing.SwingUtilities;

public class YumCalendarApp extends ServletInvokerFrame {



    /** Creates a new instance of YumCalendarApp */
    public YumCalendarApp(String url) {
        super(url);
    }

    /**
     * Constructor con la dirección del servlet que se encarga de
     * enviarle la información al applet de calendario.
     */
    public YumCalendarApp() {
        this("http://localhost:8080/servlet/CalendarYumServlet");
    }


    /**
     * Este método se encarga de inicializar los componentes del calendario.
     */
    public void init() {
        try {

            YumCalendar yumCalendar = new YumCalendar(this);
            setDefaultCloseOperation(EXIT_ON_CLOSE);
            getContentPane().setLayout(new FlowLayout());
            getContentPane().add(yumCalendar);
            pack();
            setVisible(true);
        } catch (Exception e) {
            System.err.println("createGUI didn't successfully complete");
        }
    }

    /**
     * Main method that runs without browser.
     */
    public static void main(String args[]) {

        try {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    new YumCalendarApp().init();
                }
            });
        } catch (Exception e) {
            System.out.print("Error al poner L&F");
        }
    }

}
