package albums;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * A song with a title, its authors and its duration. Songs can be written to a file and read back.
 */
public class Song implements Serializable {
	private String title;
	private List<String> authors;
	private double duration;

	/**
	 * Title and authors stay null and duration 0.0; AddSongDialog builds songs from this
	 * constructor.
	 */
	public Song(){

	}

	/**
	 * Authors stay null, so show throws for songs made this way.
	 */
	public Song(String title, double duration){
		this.title = title;
		this.duration = duration;
	}

	public Song(String title, List<String> authors, double duration){
		this.title = title;
		// The list is stored as passed, not copied, so later changes by the caller show up here.
		this.authors = authors;
		this.duration = duration;
	}

	public void play(){
		System.out.println("Playing the song " + getTitle() + ".");
	}

	/**
	 * Throws NoAuthorsException when the author list is null or empty.
	 */
	public void show() throws NoAuthorsException {
		if (authors == null || authors.isEmpty())
			throw new NoAuthorsException("The song " + getTitle() + " has no authors.");
		System.out.println("Title: " + getTitle());
		for (String author : authors)
			System.out.println("Author: " + author);
	}

	/**
	 * Writes this song to the file name + ".ser".
	 */
	public void serialize(String name){
		// Overwrites any file of that name. Failures are only logged, so the caller cannot tell
		// whether the write happened.
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(name + ".ser"))) {
			// The authors list is written too; a list that is not Serializable fails with
			// NotSerializableException, which is logged below.
			out.writeObject(this);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads back a song written by serialize; returns null when it cannot.
	 */
	public static Song deserialize(String name){
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(name + ".ser"))) {
			// A file holding another class fails this cast with ClassCastException, which is not
			// caught here.
			return (Song) in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	public void setDuration(double duration){
		this.duration = duration;
	}

	@Override
	public String toString(){
		// A null title prints as "null", e.g. "null (0.0)"; "Money" at 5.5 gives "Money (5.5)".
		return getTitle() + " (" + duration + ")";
	}
}
