/*
 * A checked exception that carries only a message.
 */
package application;

public class AppException extends Exception {

	public AppException(String message) {
		super(message);
	}

}
