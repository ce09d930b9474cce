/*
 * Runs a fixed series of console demos over the albums types. Each method builds its own songs and
 * albums and prints the results. Order matters between some of them. testFileOutput writes
 * data.txt before readFromFile reads it back. demonstrateObjectSerialization saves the song under
 * the name that demonstrateDeserialization loads. testKeyboardInput waits for a line from standard
 * input through the shared Scanner.
 */
package test;

import albums.Album;
import albums.Ballade;
import albums.InstrumentalBallade;
import albums.NoAuthorsException;
import albums.PieceOfArt;
import albums.Song;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

public class Test {
	
	/**
	 * One Scanner over System.in serves the whole run, so every input read shares one buffer.
	 */
	public static final Scanner IN = new Scanner(System.in);
	
	/**
	 * Runs every demo in the order they are listed.
	 */
	public static void main(String[] args) {
		Test test = new Test();
		test.testSettersAndGetters();
		test.testConstructors();
		test.testArrays();
		test.testBreakAndContinue();
		test.testKeyboardInput();
		test.testToString();
		test.testStrings();
		test.testStringBuffers();
		test.testStatic();
		test.testInheritance();
		test.testInterfaces();
		test.testLists();
		test.demonstrateExceptions();
		test.testFileOutput();
		test.readFromFile();
		test.demonstrateObjectSerialization();
		test.demonstrateDeserialization();
	}
	
	public void testSettersAndGetters(){
		Album theDarkSideOfTheMoon = new Album();
		theDarkSideOfTheMoon.setTitle("The Dark Side of The Moon");
		System.out.println(theDarkSideOfTheMoon.getTitle());
		
		Album wishYouWereHere = new Album();
		wishYouWereHere.setTitle("Wish You Were Here");
		System.out.println(wishYouWereHere.getTitle());
	}
	
	public void testConstructors(){
		Song brainDamage = new Song("Brain Damage", 4.5);
		Song breathe = new Song("Breathe", 3.5);
		Song money = new Song("Money", 5.5);
		Song[] songs = { brainDamage, breathe, money };
		Album theDarkSideOfTheMoon = new Album("The Dark Side of The Moon", 1973, Arrays.asList(songs));
		theDarkSideOfTheMoon.describe();
		
		// The same album, now built with its author.
		theDarkSideOfTheMoon = new Album("The Dark Side of The Moon", "Pink Floyd", 1973, Arrays.asList(songs));
		theDarkSideOfTheMoon.describe();
	}
	
	public void testArrays(){
		Song brainDamage = new Song("Brain Damage", 4.5);
		Song breathe = new Song("Breathe", 3.5);
		Song money = new Song("Money", 5.5);
		Song[] songs = new Song[3];
		songs[0] = brainDamage;
		songs[1] = breathe;
		songs[2] = money;
		// The do-while body runs before the check, and with three songs it prints indices 0, 1 and
		// 2.
		int i = 0;
		do {
			System.out.println(songs[i].getTitle());
			i++;
		} while (i < songs.length);
	}
	
	public void testBreakAndContinue(){
		Song brainDamage = new Song("Brain Damage", 4.5);
		Song breathe = new Song("Breathe", 3.5);
		Song money = new Song("Money", 5.5);
		Song[] songs = new Song[3];
		songs[0] = brainDamage;
		songs[1] = breathe;
		songs[2] = money;
		for (int i = 0; i < songs.length; i++){
			// Skips index 1, so only the first and third songs are printed.
			if(i == 1)
				continue;
			System.out.println(songs[i].getTitle());
		}
		System.out.println("\nAfter the break.");
	}
	
	public void testKeyboardInput(){
		Song brainDamage = new Song();
		System.out.print("Enter the song title: ");
		// nextLine reads up to the Enter key and drops the line separator.
		brainDamage.setTitle(IN.nextLine());
		System.out.println("\n" + "The song title is: " + brainDamage.getTitle());
	}
	
	public void testToString(){
		Song breathe = new Song("Breathe", 3.5);
		Song money = new Song("Money", 5.5);
		// println calls the song's toString, so the output is whatever Song's toString gives.
		System.out.println(breathe);
		System.out.println(money);
	}
	
	public void testStrings(){
		Song brainDamage = new Song("Brain Damage", 4.5);
		Song breathe = new Song("Breathe", 3.5);
		Song money = new Song("Money", 5.5);
		Song[] songs = { brainDamage, breathe, money };
		Album theDarkSideOfTheMoon = new Album("The Dark Side of The Moon", 1973, Arrays.asList(songs));
		String title = theDarkSideOfTheMoon.getTitle();
		// Prints 25, the length of "The Dark Side of The Moon".
		System.out.println(title.length());
		System.out.println(title.toUpperCase());
		// The last space is at index 20, so substring(21) prints "Moon".
		System.out.println(title.substring(title.lastIndexOf(' ') + 1));
		// equals compares case too; equalsIgnoreCase does not.
		System.out.println(title.equals("The Dark Side of the Moon"));
		// The strings differ only in the case of the second "The", so the equals call prints false
		// and this one prints true.
		System.out.println(title.equalsIgnoreCase("The Dark Side of the Moon"));
	}
	
	public void testStringBuffers(){
		Song brainDamage = new Song("Brain Damage", 4.5);
		Song breathe = new Song("Breathe", 3.5);
		Song money = new Song("Money", 5.5);
		Song[] songs = { brainDamage, breathe, money };
		Album theDarkSideOfTheMoon = new Album("The Dark Side of The Moon", 1973, Arrays.asList(songs));
		StringBuffer titles = new StringBuffer();
		for (Song song : theDarkSideOfTheMoon.getSongs()) {
			// A separator goes before every title except the first, so the output has no leading
			// or trailing ", ".
			if (titles.length() > 0)
				titles.append(", ");
			titles.append(song.getTitle());
		}
		System.out.println(titles);
	}
	
	public void testStatic(){
		Album theDarkSideOfTheMoon = new Album();
		Album animals = new Album();
		// Both print false at first, and after the flag is set through one album, both print true.
		System.out.println(theDarkSideOfTheMoon.isAnthological());
		System.out.println(animals.isAnthological());
		
		theDarkSideOfTheMoon.setAnthological(true);
		
		System.out.println(theDarkSideOfTheMoon.isAnthological());
		System.out.println(animals.isAnthological());
	}
	
	public void testInheritance(){
		Song brainDamage = new Song("Brain Damage", 4.5);
		Ballade fearless = new Ballade("Fearless", null, 5.3, "a minor");
		InstrumentalBallade marooned = new InstrumentalBallade("Marooned", 6.3, "g minor", "guitar");
		Song[] songs = { brainDamage, fearless, marooned };
		// Each call runs the play method of the element's runtime class, even though the array's
		// type is Song.
		for (int i = 0; i < songs.length; i++)
			songs[i].play();
	}
	
	public void testInterfaces(){
		Song brainDamage = new Song("Brain Damage", 4.5);
		Song breathe = new Song("Breathe", 3.5);
		Song money = new Song("Money", 5.5);
		Song[] songs = { brainDamage, breathe, money };
		// Through the interface type only its own methods can be called.
		PieceOfArt theDarkSideOfTheMoon = new Album("The Dark Side of The Moon", "Pink Floyd", 1973, Arrays.asList(songs));
		theDarkSideOfTheMoon.describe();
		theDarkSideOfTheMoon.showAuthor();
	}
	
	public void testLists(){
		List<String> authors = new ArrayList<String>();
		authors.add("Roger Waters");
		authors.add("David Gilmour");
		authors.add("Syd Barrett");
		
		Ballade fearless = new Ballade("Fearless", authors, 4.5, "a minor");
		
		try {
			fearless.show();
		} catch (NoAuthorsException e) {
		}
		
		System.out.println();
		
		// Removes the element at index 2, "Syd Barrett", from the list passed to fearless above.
		authors.remove(2);
		
		try {
			fearless.show();
		} catch (NoAuthorsException e) {
			e.printStackTrace();
		}
	}

	
	public void demonstrateExceptions(){
		Ballade fearless = new Ballade("Fearless", null, 4.5, "a minor");
		try {
			fearless.show();
		} catch (NoAuthorsException e) {
			// Only the exception's message is printed, not its stack trace.
			System.out.println(e.getMessage());
		}
	}
	
	public void testFileOutput(){
		// A relative path, so data.txt is created in the working directory, and PrintStream
		// empties it first if it exists.
		File f = new File("data.txt");
		try (PrintStream out = new PrintStream(f)) {
			out.println("Pink Floyd");
			out.println(1973);
			// Test does not override toString, so this writes Object's default, the class name and
			// a hash code.
			out.println(this);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	public void readFromFile(){
		File f = new File("data.txt");
		try (BufferedReader in = new BufferedReader(new FileReader(f))) {
			// Three lines were written, so the first three reads return them and the fourth
			// returns null at end of file, which prints as "null".
			System.out.println(in.readLine());
			System.out.println(in.readLine());
			System.out.println(in.readLine());
			System.out.println(in.readLine());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs whether or not reading failed.
			System.out.println("Something");
		}
	}
	
	public void demonstrateObjectSerialization(){
		List<String> authors = new ArrayList<String>();
		authors.add("Roger Waters");
		authors.add("David Gilmour");
		authors.add("Syd Barrett");
		Song fearless = new Song("Fearless", authors, 4.5);
		// The name given here must match the one passed to Song.deserialize for the object to be
		// read back.
		fearless.serialize("Fearless");
	}
	
	public void demonstrateDeserialization(){
		Song fearless = Song.deserialize("Fearless");
		try {
			// If deserialize returned null, this call throws NullPointerException, which the first
			// catch reports.
			fearless.show();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (NoAuthorsException e) {
			e.printStackTrace();
		}
	}
}
