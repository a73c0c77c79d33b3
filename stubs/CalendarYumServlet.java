import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Vector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/*
 * CalendarYumServlet.java
 *
 * Stand-in for the CalendarYumServlet, the server that YumCalendarApp and YumCalendarApplet ask
 * for the calendar's data; it is not part of this project. It answers on the JDK's HTTP server,
 * at http://localhost:PORT/servlet/CalendarYumServlet, the methods that the calendar calls.
 * The request is the method name and its parameters (null, or a Vector with the year and the
 * period) written with an ObjectOutputStream; the reply is an Integer, or "" for a year without
 * data. A year has 13 periods of 4 weeks, weeks run from Tuesday to Monday, and year Y begins on
 * the Tuesday nearest to 1 January of Y; period 13 has 5 weeks when the next year begins 53 weeks
 * later.
 *
 * Arguments: port (8080), first and last year with data (two years before the current one, and
 * one after it).
 */
public class CalendarYumServlet implements HttpHandler {

	int firstYear;		// Primer año con informacion
	int lastYear;		// Ultimo año con informacion

	public CalendarYumServlet(int firstYear, int lastYear) {
		this.firstYear = firstYear;
		this.lastYear = lastYear;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args);
		System.out.println("CalendarYumServlet: http://localhost:" + server.getAddress().getPort()
			+ "/servlet/CalendarYumServlet");
	}

	/**
	 * Arranca el servidor con los argumentos de main.
	 */
	public static HttpServer start(String[] args) throws IOException {
		int year = yearOf(LocalDate.now());
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		int first = args.length > 1 ? Integer.parseInt(args[1]) : year - 2;
		int last = args.length > 2 ? Integer.parseInt(args[2]) : year + 1;
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/servlet/CalendarYumServlet", new CalendarYumServlet(first, last));
		server.start();
		return server;
	}

	public void handle(HttpExchange exchange) throws IOException {
		Object reply;
		try (ObjectInputStream in = new ObjectInputStream(exchange.getRequestBody())) {
			reply = invoke((String)in.readObject(), (Vector)in.readObject());
		} catch (ClassNotFoundException e) {
			throw new IOException(e);
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(reply);
		}
		exchange.sendResponseHeaders(200, bytes.size());
		exchange.getResponseBody().write(bytes.toByteArray());
		exchange.close();
	}

	/**
	 * Ejecuta el metodo pedido: un Integer, o "" si no hay informacion para ese año.
	 */
	Object invoke(String methodName, Vector params) {
		if (params == null) {
			LocalDate today = LocalDate.now();
			int currentYear = yearOf(today);
			int currentWeek = (int)ChronoUnit.WEEKS.between(beginOfYear(currentYear), today) + 1;
			switch (methodName) {
				case "getCurrentYear": return currentYear;
				case "getCurrentPeriod": return Math.min(13, (currentWeek - 1) / 4 + 1);
				case "getCurrentWeek": return currentWeek;
				default: return "";
			}
		}
		int year = (Integer)params.get(0);
		int period = (Integer)params.get(1);
		if (year < firstYear || year > lastYear)
			return "";
		LocalDate firstDay = beginOfYear(year).plusWeeks(4 * (period - 1));
		switch (methodName) {
			case "getYear": return firstDay.getYear();
			case "getFirstDayPeriod": return firstDay.getDayOfYear();
			case "getFirstWeekOfPeriod": return 4 * (period - 1) + 1;
			case "getNumWeeks":
				return period < 13 ? 4 : (int)ChronoUnit.WEEKS.between(firstDay, beginOfYear(year + 1));
			default: return "";
		}
	}

	/**
	 * Primer dia del año: el martes mas cercano al 1 de enero.
	 */
	static LocalDate beginOfYear(int year) {
		LocalDate january1 = LocalDate.of(year, 1, 1);
		int offset = Math.floorMod(DayOfWeek.TUESDAY.getValue() - january1.getDayOfWeek().getValue(), 7);
		return january1.plusDays(offset > 3 ? offset - 7 : offset);
	}

	/**
	 * Año del calendario YUM al que pertenece una fecha.
	 */
	static int yearOf(LocalDate date) {
		int year = date.getYear();
		if (date.isBefore(beginOfYear(year)))
			return year - 1;
		return date.isBefore(beginOfYear(year + 1)) ? year : year + 1;
	}
}
