/*
 * One PO entry: add keeps each line under its line number in arrival order and records msgid and
 * msgstr when their lines appear, and Index ends the entry once isComplete holds. toLines returns
 * the kept lines, preceding comments included, for Po.save; compareTo orders entries by msgid, and
 * matches serves the comment search.
 */
package com.github.lantetro.maven.pocheck;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.oneandone.sushi.util.Strings;

public class Translation implements Comparable<Translation> {

	public static final String MSGID = "msgid";
	public static final String MSGSTR = "msgstr";
	public static final String COMMENT = "#";

	private final Map<Integer,String> lines = new LinkedHashMap<Integer,String>();
	/**
	 * For the line msgid "hello" this holds "hello" with its quotes, and key() and compareTo use
	 * it as is.
	 */
	private String msgid;
	private String msgstr;

	public void add(String line, int lineNumber) {
		lines.put(lineNumber, line);

		// msgid_plural and msgstr[1].. belong to the entry but are not its msgid or msgstr.
		if (line.startsWith(MSGID + " ")) {
			msgid(line);
		}
		if (line.startsWith(MSGSTR + " ") || line.startsWith(MSGSTR + "[0]")) {
			msgstr(line);
		}
	}

	private void msgid(String line) {
		if (this.msgid != null) {
			// A second msgid that arrives before a msgstr, as when an entry lacks msgstr, stops
			// parsing; Index rethrows the error with the file name.
			throw new IllegalArgumentException("msgid already set: " + line) ;
		}
		this.msgid = normalize(line, MSGID);
	}

	private String normalize(String line, String left) {
		return Strings.removeLeft(line, left).trim();
	}

	private void msgstr(String line) {
		if (this.msgstr != null) {
			throw new IllegalArgumentException("msgstr already set: " + line) ;
		}
		this.msgstr = line;
	}

	public boolean isComplete() {
		return msgstr != null && msgid != null;
	}

	public String key() {
		return msgid;
	}

	@Override
	public int compareTo(Translation o) {
		// Case-sensitive String order of the quoted msgids.
		return msgid.compareTo(o.msgid);
	}

	public Collection<String> toLines() {
		return lines.values();
	}

	public boolean matches(SearchRequest request) {
		if (request.type() == SearchType.COMMENT) {
			for (String line : lines.values()) {
				// A comment line matches when it starts with the search phrase, or when its text after
				// the marker and gettext's kind character (as in "#: ") does.
				if (line.startsWith(COMMENT) && (line.startsWith(request.search())
						|| line.replaceFirst("^" + COMMENT + "[.:,|]?\\s*", "").startsWith(request.search()))) {
					return true;
				}
			}

			return false;
		} else {
			throw new IllegalArgumentException("Searchtype unknown");
		}
	}

    public String getMsgstr() {
        return msgstr;
    }
}
