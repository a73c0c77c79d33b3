import java.awt.BorderLayout;

import javax.swing.SwingUtilities;

import netscape.javascript.JSObject;

public class YumCalendarApplet extends ServletInvokerApplet implements ReportGenerator {
    private String currentPage;
    private String pageTarget;
    private String currentPageOpts;
    private String optionExceptions;

    private YumCalendar yumCalendar;

    /** Creates a new instance of YumCalendarApplet */
    public YumCalendarApplet(String url) {
        super(url);
    }

    /**
     * Constructor con la dirección del servlet que se encarga de
     * enviarle la información al applet de calendario.
     */
    public YumCalendarApplet() {
        this(null);
    }

    /**
     * Este método se encarga de inicializar los componentes del calendario.
     */
    public void init() {
        String msUrl=getCodeBase().getHost();
        if (getCodeBase().getPort()!=-1)
            msUrl=msUrl+":"+getCodeBase().getPort();
        msUrl="http://"+msUrl+"/servlet/CalendarYumServlet";
        setServletUrl(msUrl);
        System.out.println("URL: "+msUrl);
        try {
            final MethodInvoker invoker=this;
            final ReportGenerator reportGenerator=this;
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    yumCalendar=new YumCalendar(invoker,reportGenerator);
                    getContentPane().add(yumCalendar,BorderLayout.CENTER);
                };
            });
        } catch (Exception e) {
            System.err.println("createGUI didn't successfully complete");
        }
    }

    /**
     * Gets the current page which the user was.
     */
    public String getCurrentPage() {
        return currentPage;
    }

    /**
     * Sets the current page which the user was.
     */
    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Gets the current page options.
     */
    public String getCurrentPageOpts() {
        return currentPageOpts;
    }

    /**
     * Sets the current page options.
     */
    public void setCurrentPageOpts(String currentPageOpts) {
        this.currentPageOpts = currentPageOpts;
    }

    /**
     * Gets the options where report page will be more specific.
     */
    public String getOptionExceptions() {
        return optionExceptions;
    }

    /**
     * Sets the options where report page will be more specific.
     */
    public void setOptionExceptions(String optionExceptions) {
        this.optionExceptions = optionExceptions;
    }

    /**
     * Gets the current page target.
     */

    public String getPageTarget() {
        return pageTarget;
    }

    /**
     * Sets the current page target.
     */

    public void setPageTarget(String pageTarget) {
        this.pageTarget = pageTarget;
    }


    /**
     * Updates the properties of the report generator Object. This method is called
     * where mouse is over the corresponding tuple ad-hoc.
     */
    public void updateRptOptions(String psCurrentPage, String psPageTarget,
            String psCurrentPageOpts, String psOptionExceptions) {

        setCurrentPage(psCurrentPage);
        setPageTarget(psPageTarget);
        setCurrentPageOpts(psCurrentPageOpts);
        setOptionExceptions(psOptionExceptions);
    }

    /**
     * Executes report ad-hoc.
     */
    public void executePage(String psPresentation) {
        String lsPageTarget = getPageTarget();
        String lsRptTarget = (!psPresentation.equals("PRINTER")) ? lsPageTarget : "_blank";
        try {
            JSObject.getWindow(this).eval("javascript:executeReport('"+escapeJs(lsRptTarget)+"','"+escapeJs(psPresentation)+"'); ");

        } catch (Exception poException) {
            System.out.println("Error: executePage" + poException.getMessage());
        }
    }

    /**
     * Escapa un texto para usarlo dentro de una cadena JavaScript entre comillas simples.
     */
    private static String escapeJs(String value) {
        if (value == null)
            return null;
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * Executes the report ad-hoc. The presentation mode is selected in the
     * report program.
     */
    public void execute() {
        executePage("VIEWPORT");
    }

    /**
     * Sets the date selected into the Date panel of the report program. We must
     * in each report page gets this information.
     * @param year Year of month period.
     * @param period Month period.
     * @param week Week of month period.
     * @param day Day of month period.
     */
    public void setTimeOptions(int year, int period,
    int week, int day) {
        try {
            JSObject.getWindow(this).eval("javascript: setTimeOptions("+year+","+period+","+week+","+day+"); ");
        } catch (Exception poException) {
            System.out.println("Error: setTimeOptions" + poException.getMessage());
        }
    }
    
    /**
     *  Devuelve el mes seleccionado en el calendario.
     */
    public String getSelectedMonth(){
        return yumCalendar.getSelectedMonth();
    }

    /**
     * Sets the report type. It could be:
     *    - UNDEFINED_TYPE: this type identify no defined filter.
     *    - PERIODIC_TYPE: this type identify a filter for a month.
     *    - WEEKLY_TYPE: this type identify a filter for a week interval.
     *    - DAILY_TYPE: this type identify a filter for day of month.
     * @param type Report type in integer form.
     */
    public void setReportType(int type) {
        try {
            JSObject.getWindow(this).eval("javascript: setReportType("+type+"); ");
        } catch (Exception poException) {
            System.out.println("Error: setReportType" + poException.getMessage());
        }
    }

}
