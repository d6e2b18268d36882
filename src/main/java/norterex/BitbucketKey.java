/*
 * Owner-and-name key; allOf casts to this type and lists only the owner.
 */
package norterex;

import java.util.List;

record BitbucketKey(String owner, String repository) implements HostingKey
{
	static final HostingType KIND = HostingType.bitbucket;

	static List allOf(HostingKey key) {
		return List.of(((BitbucketKey) key).owner);
	}
}
