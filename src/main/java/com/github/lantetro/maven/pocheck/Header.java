/*
 * Collects the top lines of a PO file up to and including the exact line "##po-helper-start", each
 * under its reader line number, so that Index skips them and Po.save writes them back first.
 */
package com.github.lantetro.maven.pocheck;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.oneandone.sushi.fs.Node;
import net.oneandone.sushi.io.LineReader;

public class Header {

	private static final String PO_HELPER_START = "##po-helper-start";
	private final Map<Integer,String> headerLines = new LinkedHashMap<Integer,String>();

	public static Header detect(Node node) throws IOException {
		Header header = new Header();
		LineReader lineReader = node.newLineReader();
		String line = lineReader.next();
		while (line != null) {
			header.add(line, lineReader.getLine());

			if (line.equals(PO_HELPER_START)) {
				break;
			}

			line = lineReader.next();
		}
		lineReader.close();

		// Without the marker there is no header: the map becomes {0: ""}, so lastLine() is 0 and
		// toLines() gives one empty line, and the map is never empty.
		if(!header.headerLines.containsValue(PO_HELPER_START)) {
		    header.headerLines.clear();
            header.headerLines.put(0, "");
		}

        return header;
	}

    private void add(String line, int number) {
        headerLines.put(number, line);
	}

	public int lastLine() {
        List<Integer> lineNumbers = new ArrayList<Integer>(headerLines.keySet());

		return lineNumbers.get(lineNumbers.size() - 1);
	}

	public List<String> toLines() {
        return new ArrayList<String>(headerLines.values());
	}
}
