package test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the demo program as its user does, in a folder of its own, with a title typed on its input.
 */
class DemosTest {
	@Test
	void everyDemoPrintsItsPart(@TempDir Path dir) throws Exception {
		File err = dir.resolve("err.txt").toFile();
		// A separate JVM with this classpath runs in the temp folder, so the files the demos write
		// land there.
		Process demos = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "test.Test").directory(dir.toFile()).redirectError(err).start();
		// The title read by testKeyboardInput; closing the stream ends the input.
		demos.getOutputStream().write("Echoes\n".getBytes());
		demos.getOutputStream().close();
		String out = new String(demos.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, demos.waitFor());
		// Any stack trace printed by the demos goes to err.txt and fails this check.
		assertEquals("", Files.readString(err.toPath()));

		// testConstructors, then testKeyboardInput and testToString
		assertTrue(out.contains("Title: The Dark Side of The Moon\nAuthor: null\nYear: 1973\n"
				+ "Title: The Dark Side of The Moon\nAuthor: Pink Floyd\nYear: 1973\n"), out);
		assertTrue(out.contains("The song title is: Echoes\nBreathe (3.5)\nMoney (5.5)\n"), out);
		// testStrings, testStringBuffers and testStatic
		assertTrue(out.contains("25\nTHE DARK SIDE OF THE MOON\nMoon\nfalse\ntrue\n"
				+ "Brain Damage, Breathe, Money\nfalse\nfalse\ntrue\ntrue\n"), out);
		// testInheritance and testInterfaces
		assertTrue(out.contains("Playing the song Brain Damage.\nPlaying the ballade Fearless in a minor.\n"
				+ "Playing the instrumental ballade Marooned on guitar.\n"
				+ "Title: The Dark Side of The Moon\nAuthor: Pink Floyd\nYear: 1973\nAuthor: Pink Floyd\n"), out);
		// testLists with three, then two authors, and demonstrateExceptions
		String authors = "Title: Fearless\nAuthor: Roger Waters\nAuthor: David Gilmour\n";
		assertTrue(out.contains(authors + "Author: Syd Barrett\n\n" + authors + "The song Fearless has no authors.\n"), out);
		// readFromFile after testFileOutput, then the song read back by demonstrateDeserialization
		assertTrue(out.contains("Pink Floyd\n1973\ntest.Test@"), out);
		assertTrue(out.endsWith("null\nSomething\n" + authors + "Author: Syd Barrett\n"), out);
	}

	@Test
	void fileDemosLeaveDataTxtClosed() throws Exception {
		// These run in this JVM's working folder, not a temp folder.
		new test.Test().testFileOutput();
		new test.Test().readFromFile();
		// Lists this process's open file descriptors, which needs Linux /proc; data.txt must not
		// be among them.
		for (File fd : new File("/proc/self/fd").listFiles())
			assertNotEquals(new File("data.txt").getCanonicalPath(), fd.getCanonicalPath());
	}
}
