import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/*
 * AppletPage.java
 *
 * Stand-in for the browser page that embeds YumCalendarApplet: it does the browser's part and no
 * more. It gives the applet its code base, calls init() and start(), shows it in a window, and
 * hands it the report options as the page's own script does. What the applet evaluates in the
 * page is printed by the JSObject stand-in. Run it with --limit-modules java.se,jdk.httpserver.
 *
 * Arguments: code base (http://localhost:8080/), then the current page, page target, page
 * options and option exceptions for updateRptOptions.
 */
public class AppletPage implements AppletStub {

	URL codeBase;		// Direccion de donde se cargo la applet

	public AppletPage(URL codeBase) {
		this.codeBase = codeBase;
	}

	public static void main(String[] args) throws Exception {
		open(args);
	}

	/**
	 * Crea la applet, la inicia y la muestra en una ventana.
	 */
	public static YumCalendarApplet open(String[] args) throws Exception {
		String[] options = Arrays.copyOf(args, 5);
		YumCalendarApplet applet = new YumCalendarApplet();
		applet.setStub(new AppletPage(new URL(options[0] != null ? options[0] : "http://localhost:8080/")));
		applet.init();
		applet.start();
		applet.updateRptOptions(options[1], options[2], options[3], options[4]);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				JFrame frame = new JFrame("YumCalendarApplet");
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.getContentPane().add(applet);
				frame.pack();
				frame.setVisible(true);
			}
		});
		return applet;
	}

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return codeBase;
	}

	public URL getCodeBase() {
		return codeBase;
	}

	public String getParameter(String name) {
		return null;
	}

	public AppletContext getAppletContext() {
		return null;
	}

	public void appletResize(int width, int height) {
	}
}
