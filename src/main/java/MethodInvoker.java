import java.util.Vector;

/*
 * MethodInvoker.java
 *
 * Interface para el modelo delegate de los objetos.
 */

public interface MethodInvoker {

  /**
   * Metodo invocador de metodos.
   * @param methodName Nombre del método que será invocado el cual debe estar
   *   dentro de la clase que implementa esta interfaz.
   * @param params Parametros usados por el método invocado.
   * @return Objeto replica enviado por el método invocado.
   */
  public abstract Object invokeMethod(String methodName, Vector params);

}
