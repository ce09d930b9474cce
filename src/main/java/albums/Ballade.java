/*
 * A Song subclass that also stores a musical key and prints the title together with that key when
 * played.
 */
package albums;

import java.util.List;

/**
 * A song written in a key.
 */
public class Ballade extends Song {
	private String key;

	public Ballade(String title, List<String> authors, double duration, String key){
		super(title, authors, duration);
		this.key = key;
	}

	@Override
	public void play(){
		System.out.println("Playing the ballade " + getTitle() + " in " + key + ".");
	}
}
