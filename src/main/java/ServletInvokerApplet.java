import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

import javax.swing.JApplet;

/**
 * Esta applet es el delegado entre el cliente y el servlet. Usa el patrón MEDIATOR
 * y el modelo DELEGATE de los objetos, se encarga de generar el objeto replica y de que éste
 * se conecte con el objeto remoto.
 */
public class ServletInvokerApplet extends JApplet implements MethodInvoker {

  protected URL servletUrl;   // Dirección url del servlet


  /** Creates new ServletInvokerApplet */
  public ServletInvokerApplet(String url) {
    super();
    try {
        if (url!=null)
            servletUrl = new URL(url);
    }
    catch(Exception e) {
        System.out.println(e);
    }
  }


  /**
   * Cambia el nombre de la dirección donde se encuentra el servlet.
   */
  public void setServletUrl(String psUrl) {
      try {
          servletUrl=new URL(psUrl);
      } catch (MalformedURLException e) {
          e.printStackTrace();
      }
  }
  /**
   * Este método crea un objeto replica. Este se encarga de mandar la información al servlet,
   * para posteriormente poder conectarse con el objeto remoto. El método se encarga de mandar
   * el objeto replica localmente, para poder conectarse con el servlet (objeto remoto); para
   * ello se manda como parámetro el nombre del método a ejecutar remotamente en el servlet y
   * también sus posibles parámetros. Tiene la misma función que el método invokeMethod(String methodName, Vector params).
   * @param methodName Nombre del método que será invocado el cual debe estar en el servlet.
   * @param params Parametros usados por el método invocado.
   * @return Objeto replica enviado por el método invocado (si el método invocado lo envía).
   */
  public Object invokeServletMethod(String methodName, Vector params) {
    return invokeMethod(methodName, params);
  }


  /**
   * Este método crea un objeto replica. Este se encarga de mandar la información al servlet,
   * para posteriormente poder conectarse con el objeto remoto. El método se encarga de mandar
   * el objeto replica localmente, para poder conectarse con el servlet (objeto remoto); para
   * ello se manda como parámetro el nombre del método a ejecutar remotamente en el servlet y
   * también sus posibles parámetros.
   * @param methodName Nombre del método que será invocado el cual debe estar en el servlet.
   * @param params Parametros usados por el método invocado.
   * @return Objeto replica enviado por el método invocado (si el método invocado lo envía).
   */
  public Object invokeMethod(String methodName, Vector params) {
    Object    returnValue  =   null;
    
    try {
      URLConnection servletConnection = servletUrl.openConnection();

      // make up the output stream for our server-side 'servlet'
      servletConnection.setDoOutput(true);
      servletConnection.setUseCaches(false);
      servletConnection.setRequestProperty(
        "Content-Type", "application/octet-stream");

      ObjectOutputStream oos = new ObjectOutputStream(
        servletConnection.getOutputStream());

      // write the arguments and remote method name
      // to the server-side 'servlet'
      oos.writeObject(methodName);
      oos.writeObject(params);
      oos.flush();
      oos.close();

      // get the result
      ObjectInputStream ois = new ObjectInputStream(
        servletConnection.getInputStream());

      returnValue = ois.readObject();
      ois.close();
    }
    catch(Exception e) {
      System.out.println(e);
    }

    return returnValue;
  }
}
