package norterex;

import java.net.URI;

record WebUrl(URI uri)
{
	/**
	 * Without a trailing '/', the last path segment is replaced instead of extended.
	 */
	WebUrl resolve(String path) {
		return new WebUrl(uri.resolve(path));
	}

	String asString() {
		return uri.toString();
	}
}
