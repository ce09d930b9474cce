/*
 * Drives the modal NewDialog from a background thread, where showDialog blocks as it would for a
 * caller. Meanwhile the test thread finds showing windows, fills text fields, clicks buttons and
 * works file choosers on the Swing event thread. A CompletableFuture completes with the returned
 * album when the dialog closes. OK must return the typed title, author and year, the accepted
 * songs and the cover, and Cancel must return null. A blank author must stay null and an
 * unparsable year must stay 0.
 */
package gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import albums.Album;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the modal New dialog, as a caller opens it, through its real buttons, fields and chooser.
 */
class NewDialogTest {
	@Test
	void okReturnsTheAlbumWithItsSongsAndCover(@TempDir Path dir) throws Exception {
		File png = dir.resolve("cover.png").toFile();
		// A real 7 by 5 image, so the cover read back can be recognised by its width of 7.
		ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", png);
		CompletableFuture<Album> result = open();
		Window dialog = showing(w -> w instanceof NewDialog);
		type(dialog, "The Dark Side of The Moon", "Pink Floyd", "1973");
		addSong(dialog, "OK", "Money", "5.5");
		// Empty title and non-numeric duration still yield a song, expected later as "null (0.0)".
		addSong(dialog, "OK", "", "long");
		// Cancelled, so Breathe must not reach the album.
		addSong(dialog, "Cancel", "Breathe", "3.5");
		click(dialog, "Get cover");
		JFileChooser chooser = chooser();
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(png);
			chooser.approveSelection();
		});
		// A second chooser is opened and cancelled, and the cover picked before must survive it.
		click(dialog, "Get cover");
		SwingUtilities.invokeAndWait(chooser()::cancelSelection);
		// Two songs were accepted, yet the combo box must list only the titled one.
		JComboBox<?> songs = all(dialog, JComboBox.class).get(0);
		assertEquals(1, songs.getItemCount());
		assertEquals("Money", songs.getItemAt(0));
		click(dialog, "OK");

		// The background thread completes only after OK hides the dialog and showDialog returns.
		Album album = result.get(10, TimeUnit.SECONDS);
		assertEquals("The Dark Side of The Moon", album.getTitle());
		assertEquals("Pink Floyd", album.getAuthor());
		assertEquals(1973, album.getYear());
		assertEquals(2, album.getSongs().size());
		assertEquals("Money (5.5)", album.getSongs().get(0).toString());
		assertNull(album.getSongs().get(1).getTitle());
		assertEquals("null (0.0)", album.getSongs().get(1).toString());
		assertEquals(7, album.getIcon().getIconWidth());
	}

	@Test
	void cancelReturnsNull() throws Exception {
		CompletableFuture<Album> result = open();
		Window dialog = showing(w -> w instanceof NewDialog);
		type(dialog, "Animals", "Pink Floyd", "1977");
		click(dialog, "Cancel");
		assertNull(result.get(10, TimeUnit.SECONDS));
	}

	@Test
	void blankAuthorStaysNullAndABadYearStaysZero() throws Exception {
		CompletableFuture<Album> result = open();
		Window dialog = showing(w -> w instanceof NewDialog);
		type(dialog, "Animals", "", "nineteen");
		click(dialog, "OK");
		Album album = result.get(10, TimeUnit.SECONDS);
		assertEquals("Animals", album.getTitle());
		assertNull(album.getAuthor());
		assertEquals(0, album.getYear());
		// With no song added, the list is expected to be null, not empty.
		assertNull(album.getSongs());
	}

	private static CompletableFuture<Album> open() {
		// Runs on a common-pool thread because a modal showDialog blocks; the cast on null selects
		// the JFrame-owner constructor.
		return CompletableFuture.supplyAsync(() -> new NewDialog((JFrame) null, true).showDialog());
	}

	private static void addSong(Window dialog, String button, String title, String duration) throws Exception {
		click(dialog, "Add song");
		Window addSong = showing(w -> w instanceof AddSongDialog);
		type(addSong, title, duration);
		click(addSong, button);
	}

	private static JFileChooser chooser() throws Exception {
		// Takes the first showing window that contains a JFileChooser, so each call finds the
		// chooser opened by the latest click.
		return all(showing(w -> !all(w, JFileChooser.class).isEmpty()), JFileChooser.class).get(0);
	}

	/**
	 * Fills the window's text fields in the order they are laid out.
	 */
	private static void type(Window window, String... texts) throws Exception {
		List<JTextField> fields = all(window, JTextField.class);
		SwingUtilities.invokeAndWait(() -> {
			// More texts than fields would throw IndexOutOfBoundsException; fewer texts leave the
			// later fields unchanged.
			for (int i = 0; i < texts.length; i++)
				fields.get(i).setText(texts[i]);
		});
	}

	/**
	 * Clicks on the event thread and waits until the click is done or has opened a modal dialog.
	 */
	private static void click(Window window, String text) throws Exception {
		// Matches the first button whose text is exactly this; get throws if there is none.
		JButton button = all(window, JButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get();
		// invokeLater, not invokeAndWait, because a click that opens a modal dialog does not
		// return until that dialog closes.
		SwingUtilities.invokeLater(button::doClick);
		SwingUtilities.invokeAndWait(() -> {});
	}

	private static Window showing(Predicate<Window> wanted) throws Exception {
		// Polls every 100 ms for about 10 seconds, since a window opened by a queued click may not
		// be showing yet.
		for (int i = 0; i < 100; i++) {
			for (Window window : Window.getWindows())
				if (window.isShowing() && wanted.test(window))
					return window;
			Thread.sleep(100);
		}
		throw new AssertionError("no such window is showing");
	}

	/**
	 * Depth-first and in component order, which is the order type uses to match texts to fields.
	 */
	private static <T> List<T> all(Container container, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component))
				found.add(type.cast(component));
			if (component instanceof Container)
				found.addAll(all((Container) component, type));
		}
		return found;
	}
}
