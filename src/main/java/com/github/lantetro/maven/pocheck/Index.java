package com.github.lantetro.maven.pocheck;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import net.oneandone.sushi.fs.Node;
import net.oneandone.sushi.io.LineReader;

public class Index {

	private final List<Translation> translations = new LinkedList<>();

	/**
	 * Lines up to header.lastLine() are skipped. Each later line is trimmed and added to the
	 * current Translation, which is stored once it has both msgid and msgstr and a line other than
	 * a msgstr[n] or "..." continuation follows, so preceding comments belong to the next entry.
	 */
	public static Index with(Node node, Header header) throws IOException {
		Index index = new Index();
		LineReader lineReader = node.newLineReader();
		Translation translation = new Translation();
		String line = lineReader.next();
		int headerEnd = header.lastLine();

		try {
			while (line != null) {
				// skip header
				if (lineReader.getLine() <= headerEnd) {
					line = lineReader.next();
					continue;
				}

				String prepared = prepare(line);
				if (translation.isComplete() && !prepared.startsWith("\"") && !prepared.startsWith(Translation.MSGSTR + "[")) {
					index.add(translation);
					translation = new Translation();
				}
				translation.add(prepared, lineReader.getLine());
				line = lineReader.next();
			}
			if (translation.isComplete()) {
				index.add(translation);
			}
		} catch (IllegalArgumentException e) {
			throw new IllegalArgumentException("could not parse " + node.getName(), e) ;
		} finally {
			lineReader.close();
		}

		return index;
	}

	private static String prepare(String line) {
		return line.trim();
	}

	private void add(Translation translation) {
		translations.add(translation);
	}

	public List<String> keys() {
		List<String> keys = new ArrayList<String>();

		for (Translation translation : translations) {
			keys.add(translation.key());
		}

		return keys;
	}

	public List<Translation> all() {
		return new ArrayList<Translation>(translations);
	}

	/**
	 * Returns the first match; an unknown key throws IllegalArgumentException.
	 */
	public Translation get(String key) {
		for(Translation translation : translations) {
			if(translation.key().equals(key)) {
				return translation;
			}
		}

		throw new IllegalArgumentException();
	}

	/**
	 * Collections.sort is stable, so equal msgids keep their file order.
	 */
	public void sort() {
		Collections.sort(translations);
	}

	public List<Translation> search(SearchRequest request) {
		List<Translation> result = new ArrayList<Translation>();

		for (Translation translation : translations) {
			if (translation.matches(request)) {
				result.add(translation);
			}
		}

		return result;
	}
}
