// Stand-in for Brigadier com.mojang.brigadier.StringReader: plain, only what moreblox calls.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
	private final String string;
	private int cursor;

	public StringReader(String string) {
		this.string = string;
	}

	public int getCursor() {
		return cursor;
	}

	public void setCursor(int cursor) {
		this.cursor = cursor;
	}

	public boolean canRead() {
		return cursor < string.length();
	}

	public char peek() {
		return string.charAt(cursor);
	}

	public void skip() {
		cursor++;
	}

	/** Reads up to the next space. */
	public String readUnquotedString() {
		// This stops only at a space, while Brigadier also stops at any character other than
		// letters, digits, _, -, . and +.
		int start = cursor;
		while (canRead() && peek() != ' ')
			skip();
		return string.substring(start, cursor);
	}

	public double readDouble() throws CommandSyntaxException {
		int start = cursor;
		while (canRead() && (Character.isDigit(peek()) || peek() == '.' || peek() == '-'))
			skip();
		String number = string.substring(start, cursor);
		if (number.isEmpty())
			throw new CommandSyntaxException("Expected double at position " + start + ": " + string);
		try {
			return Double.parseDouble(number);
		} catch (NumberFormatException e) {
			cursor = start;
			throw new CommandSyntaxException("Invalid double '" + number + "' at position " + start + ": " + string);
		}
	}
}
