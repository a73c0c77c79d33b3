/**
 * This is a simple interface for the ReportGenerator and its controller.
 * The methods are:
 *   - updateRptOptions(String strCurrentPage, String strPageTarget, String strCurrentPageOpts, String strOptionExceptions);
 *   - getPageTarget();
 *   - getCurrentPage();
 *   - getCurrentPageOpts();
 *   - getOptionExceptions();
 * The constants are:
 *   - UNDEFINED_TYPE: Undefined report type.
 *   - WEEKLY_TYPE: It is selected a week range.
 *   - DAILY_TYPE: It is selected a day.
 */

public interface ReportGenerator {

  // Report types.
  static final int UNDEFINED_TYPE = 0;
  static final int PERIODIC_TYPE = 1;
  static final int WEEKLY_TYPE = 2;
  static final int DAILY_TYPE = 3;

  /*
   * Gets the current page which the user was.
   */
  String getCurrentPage();


  /*
   * Gets the current page target.
   */
  String getPageTarget();

  /*
   * Gets the current page options.
   */
  String getCurrentPageOpts();

  /*
   * Gets the options where report page will be more specific.
   */
  String getOptionExceptions();

  /*
   * Sets the current page which the user was.
   */
  void setCurrentPage(String currentPage);


  /*
   * Sets the current page target.
   */
  void setPageTarget(String target);

  /*
   * Sets the current page options.
   */
  void setCurrentPageOpts(String currentPageOpts);

  /*
   * Sets the options where report page will be more specific.
   */
  void setOptionExceptions(String optionExceptions);

  /*
   * Updates the properties of the report generator Object. This method is called
   * where mouse is over the corresponding tuple ad-hoc.
   */
  void updateRptOptions(String strCurrentPage, String strPageTarget,
                        String strCurrentPageOpts, String strOptionExceptions);

  /**
   * Executes report ad-hoc. Instead of this method, you can use the execute()
   * method.
   */
  void executePage(String svPresentation);

  /**
   * Executes the report ad-hoc. The presentation mode is selected in the
   * report program.
   */
  void execute();

   /**
   * Sets the date selected into the Date panel of the report program. We must
   * in each report page gets this information.
   * @param year Year of month period.
   * @param period Month period.
   * @param week Week of month period.
   * @param day Day of month period.
   */
  void setTimeOptions(int year, int period, int week, int day);

  /**
   * Sets the report type. It could be:
   *    - UNDEFINED_TYPE: this type identify no defined filter.
   *    - PERIODIC_TYPE: this type identify a filter for a month.
   *    - WEEKLY_TYPE: this type identify a filter for a week interval.
   *    - DAILY_TYPE: this type identify a filter for day of month.
   * @param type Report type in integer form.
   */
  void setReportType(int type);

}
