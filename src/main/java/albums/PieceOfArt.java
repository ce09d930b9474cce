package albums;

/**
 * A work that can describe itself and show who made it.
 */
public interface PieceOfArt {
	public void describe();
	
	/**
	 * Both methods return nothing, so any result comes from the implementation's side effects.
	 */
	public void showAuthor();
}
