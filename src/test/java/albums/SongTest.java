/*
 * Checks two failure paths of Song: reading a name that was never written yields null instead of
 * throwing, and show on an empty author list throws with the title in its message.
 */
package albums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Path;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SongTest {
	@Test
	void deserializeGivesNullForANameNeverWritten(@TempDir Path dir) {
		assertNull(Song.deserialize(dir.resolve("Echoes").toString()));
	}

	@Test
	void showThrowsNamingTheSongWhenTheAuthorListIsEmpty() {
		Song echoes = new Song("Echoes", new ArrayList<String>(), 23.5);
		NoAuthorsException e = assertThrows(NoAuthorsException.class, echoes::show);
		assertEquals("The song Echoes has no authors.", e.getMessage());
	}
}
