/*
 * Holds an album's title, author, year, song list and cover icon, with constructors that each fill
 * a different subset of those fields and leave the rest at Java defaults (null or 0). The describe
 * and showAuthor methods print fields to standard output by way of the getters.
 */
package albums;

import java.util.List;

import javax.swing.Icon;

public class Album implements PieceOfArt {
	private static boolean anthological = false;
	private String title;
	private String author;
	private int year;
	private List<Song> songs;
	private Icon icon;

	public Album(String title, String author, int year, List<Song> songs, Icon icon){
		this.title = title;
		this.author = author;
		this.year = year;
		// Stores the caller's list by reference, not a copy, so later changes to that list show up
		// in this album.
		this.songs = songs;
		this.icon = icon;
	}
	
	public Album(String title, String author, int year, List<Song> songs){
		this.title = title;
		this.author = author;
		this.year = year;
		this.songs = songs;
	}

	/**
	 * Leaves every field at its default: title, author, songs and icon null, year 0.
	 */
	public Album(){

	}

	/**
	 * Author and icon stay null here, so describe prints "Author: null" for albums built this way.
	 */
	public Album(String title, int year, List<Song> songs){
		this.title = title;
		this.year = year;
		this.songs = songs;
	}

	public void describe(){
		System.out.println("Title: " + getTitle());
		System.out.println("Author: " + getAuthor());
		System.out.println("Year: " + getYear());
	}
	
	public void showAuthor(){
		System.out.println("Author: " + getAuthor());
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	public void setYear(int year){
		this.year = year;
	}

	public int getYear(){
		return year;
	}

	public void setSongs(List<Song> songs){
		this.songs = songs;
	}

	public List<Song> getSongs(){
		return songs;
	}

	// The flag is shared by all albums
	public void setAnthological(boolean anthological){
		Album.anthological = anthological;
	}
	
	public boolean isAnthological(){
		return anthological;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public Icon getIcon() {
		return icon;
	}

	public void setIcon(Icon icon) {
		this.icon = icon;
	}
}
