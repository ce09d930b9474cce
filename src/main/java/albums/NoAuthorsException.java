package albums;

/**
 * Thrown by Song.show when the song has no authors to show.
 */
public class NoAuthorsException extends Exception {
	/**
	 * This is a checked exception, so every caller of Song.show must catch or declare it.
	 */
	public NoAuthorsException(String message){
		super(message);
	}
}
