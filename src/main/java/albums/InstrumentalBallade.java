package albums;

/**
 * A ballade played on one instrument; it has no authors.
 */
public class InstrumentalBallade extends Ballade {
	private String instrument;

	public InstrumentalBallade(String title, double duration, String key, String instrument){
		// Authors are null, so Song.show always throws NoAuthorsException for this ballade.
		super(title, null, duration, key);
		this.instrument = instrument;
	}

	@Override
	public void play(){
		System.out.println("Playing the instrumental ballade " + getTitle() + " on " + instrument + ".");
	}
}
