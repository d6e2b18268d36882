/*
 * Six static methods each return a fixed feature-name string, so callers get the names by call
 * instead of by field.
 */
package com.syntevo.norterex;

public class ProviderFeatures
{
	public static String commitComments() {
		return "commitComments";
	}

	public static String inlineComments() {
		return "inlineComments";
	}

	public static String replies() {
		return "replies";
	}

	public static String editing() {
		return "editing";
	}

	public static String deletion() {
		return "deletion";
	}

	public static String resolving() {
		return "resolving";
	}
}
