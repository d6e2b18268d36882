/*
 * Record holding a comment's target URI and the anchor within that page.
 */
package norterex;

import java.net.URI;

record CommentLocation(URI target, String anchor)
{
	URI getTarget() {
		return target;
	}

	String getAnchor() {
		return anchor;
	}
}
