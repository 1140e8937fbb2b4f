/*
 * Runs each plugin goal against real .po files written into a JUnit temporary folder. Each test
 * writes files with write, then builds a goal through mojo, which sets projectBaseDir, baseDir
 * "po" and the file names by reflection and attaches a capturing Log. It then calls execute and
 * compares the captured lines. JUnit 4 creates a fresh instance for each test, so logged and the
 * folder start empty every time.
 */
package com.github.lantetro.maven.pocheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.oneandone.sushi.fs.World;
import net.oneandone.sushi.fs.file.FileNode;

import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.plugin.logging.Log;
import org.apache.maven.plugin.logging.SystemStreamLog;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs each goal as Maven would: fields injected, a Log set, execute() called.
 */
public class MojoTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final List<String> logged = new ArrayList<>();
	/**
	 * Only info and warn are recorded, warnings with a "WARN " prefix, so assertions check both
	 * text and level; other levels still print through SystemStreamLog.
	 */
	private final Log log = new SystemStreamLog() {
		@Override
		public void info(CharSequence content) {
			logged.add(content.toString());
		}

		@Override
		public void warn(CharSequence content) {
			logged.add("WARN " + content);
		}
	};

	@Test
	public void sortKeepsHeaderAndWritesEntriesInMsgidOrder() throws Exception {
		// entry("a", "") followed by "\"A\"" gives a msgstr continued on a second line, which must
		// travel with its entry when "a" moves ahead of "b"; everything up to the marker stays in
		// place.
		File po = write("po/en.po", "# header", "msgid \"\"", "msgstr \"\"", "##po-helper-start", "",
				"#: B", "msgid \"b\"", "msgid_plural \"bs\"", "msgstr[0] \"B\"", "msgstr[1] \"Bs\"", "", "#: A",
				entry("a", ""), "\"A\"");
		mojo(new SortMojo(), "en.po").execute();

		assertEquals(Arrays.asList("# header", "msgid \"\"", "msgstr \"\"", "##po-helper-start", "",
				"#: A", "msgid \"a\"", "msgstr \"\"", "\"A\"", "", "#: B", "msgid \"b\"", "msgid_plural \"bs\"",
				"msgstr[0] \"B\"", "msgstr[1] \"Bs\""),
				Files.readAllLines(po.toPath()));
		assertEquals(Arrays.asList("en.po sorted."), logged);
	}

	@Test
	public void searchListsPerFileTheKeysWhoseCommentLineStartsWithThePhrase() throws Exception {
		// The "# see #: Cart" comment contains both searched phrases, yet neither expected result
		// list includes "other".
		write("po/en.po", "#: Cart", entry("cart", "Cart"), "# see #: Cart", entry("other", "Other"),
				"#: Cart", entry("total", "Total"));
		search("#: Cart").execute();

		// The expected log ends with an empty line after the per-file results.
		assertEquals(Arrays.asList("Searched for '#: Cart' in COMMENT", "2 results", "en.po has 2 results",
				"en.po: \"cart\"", "en.po: \"total\"", ""), logged);

		logged.clear();
		search("Cart").execute();
		assertEquals(Arrays.asList("Searched for 'Cart' in COMMENT", "2 results", "en.po has 2 results",
				"en.po: \"cart\"", "en.po: \"total\"", ""), logged);
	}

	@Test(expected = MojoFailureException.class)
	public void searchFailsOnAnEmptyPhrase() throws Exception {
		write("po/en.po", entry("a", "A"));
		search("").execute();
	}

	@Test
	public void checkDuplicateReportsAKeyOncePerFile() throws Exception {
		// "a" occurs three times in en.po but is warned once, and de.po, which has no repeats,
		// adds no line.
		write("po/en.po", entry("a", "1"), entry("b", "2"), entry("a", "3"), entry("a", "4"));
		write("po/de.po", entry("a", "1"), entry("b", "2"));
		mojo(new DuplicateCheckMojo(), "en.po", "de.po").execute();

		assertEquals(Arrays.asList("WARN en.po has duplicate key \"a\""), logged);
	}

	@Test
	public void checkConvergenceReportsKeysAFileMissesWithNamesResolvedUnderBaseDirOrProjectBaseDir()
			throws Exception {
		write("po/en.po", entry("a", "A"), entry("b", "B"));
		write("de.po", entry("a", "A"), entry("c", "C"));
		// de.po sits at the folder root rather than under po; the leading separator makes it
		// resolve against projectBaseDir instead of baseDir, while warnings still show the bare
		// name.
		mojo(new ConvergenceCheckMojo(), "en.po", File.separator + "de.po").execute();

		assertEquals(Arrays.asList("WARN en.po misses \"c\". First found in de.po",
				"WARN de.po misses \"b\". First found in en.po"), logged);
	}

	@Test
	public void checkArgumentQuoteCombinationsFlagsLoneQuotesAndPlaceholdersZeroToFour() throws Exception {
		// Of the four entries only "lone" and "paren" are expected to warn; the doubled quote ''
		// and "plain" pass.
		write("po/en.po", entry("lone", "Don't {0}"), entry("doubled", "Don''t {0}"), entry("paren", "Total (3)"),
				entry("plain", "Hello {0} (5)"));
		mojo(new ArgumentCheckMojo(), "en.po").execute();

		String warning = "WARN en.po has invalid combination of argument and single quote or invalid placeholder in ";
		assertEquals(Arrays.asList(warning + "\"lone\"", warning + "\"paren\""), logged);
	}

	@Test
	public void noFilesConfiguredLogsAndParsesNothing() throws Exception {
		// Built without mojo(), so files is never set and execute only logs.
		DuplicateCheckMojo mojo = new DuplicateCheckMojo();
		mojo.setLog(log);
		mojo.execute();

		assertEquals(Arrays.asList("No Pos configured."), logged);
	}

	@Test
	public void parsingKeepsAllEntriesWithoutMarkerAndRejectsASecondMsgid() throws Exception {
		// Without the marker, every entry counts, and keys keep their surrounding quotes.
		FileNode node = World.createMinimal().file(write("de.po", "# no marker", entry("a", "A"), "", entry("b", "B")));
		assertEquals(Arrays.asList("\"a\"", "\"b\""), Index.with(node, Header.detect(node)).keys());

		// The first msgid has no msgstr before the next msgid, so parsing must throw; fail()
		// catches a run that does not.
		write("po/bad.po", "msgid \"a\"", entry("b", "B"));
		try {
			mojo(new DuplicateCheckMojo(), "bad.po").execute();
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("could not parse bad.po", e.getMessage());
		}
	}

	private SearchMojo search(String phrase) throws Exception {
		SearchMojo search = mojo(new SearchMojo(), "en.po");
		set(search, "searchType", "COMMENT");
		set(search, "searchPhrase", phrase);
		return search;
	}

	/**
	 * The generic return keeps the concrete goal type for callers such as search.
	 */
	private <T extends BaseMojo> T mojo(T mojo, String... files) throws Exception {
		set(mojo, "projectBaseDir", folder.getRoot().getPath());
		set(mojo, "baseDir", "po");
		set(mojo, "files", files);
		mojo.setLog(log);
		return mojo;
	}

	private static void set(Object target, String name, Object value) throws Exception {
		// getDeclaredField sees only the class's own fields, so the search climbs to superclasses
		// for inherited ones.
		for (Class<?> type = target.getClass(); ; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				// Needed so non-public fields can be written.
				field.setAccessible(true);
				field.set(target, value);
				return;
			} catch (NoSuchFieldException e) {
				// declared in a superclass
			}
		}
	}

	private static String entry(String msgid, String msgstr) {
		// The embedded newline makes one argument two file lines once write joins with "\n", e.g.
		// entry("a", "A") gives msgid "a" then msgstr "A".
		return "msgid \"" + msgid + "\"\nmsgstr \"" + msgstr + "\"";
	}

	private File write(String name, String... lines) throws Exception {
		File file = new File(folder.getRoot(), name);
		// Creates po/ for nested names; for root-level names the parent already exists.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
		return file;
	}
}
