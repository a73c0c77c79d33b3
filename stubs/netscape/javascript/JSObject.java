package netscape.javascript;

import java.applet.Applet;

/**
 * Stand-in for the window of the browser page that embeds the applet, which the browser's
 * Java Plug-in used to supply. It only prints on standard output each script that the applet
 * asks the page to evaluate.
 */
public class JSObject {

	/**
	 * Devuelve la ventana de la pagina que contiene la applet.
	 */
	public static JSObject getWindow(Applet applet) {
		return new JSObject();
	}

	/**
	 * Evalua un script en la pagina: aqui solo lo escribe en la salida estandar.
	 */
	public Object eval(String script) {
		System.out.println(script);
		return null;
	}
}
