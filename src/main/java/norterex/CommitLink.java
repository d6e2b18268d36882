/*
 * Record pairing a hosting type with a commit's web URL, plus a factory method.
 */
package norterex;

record CommitLink(HostingType kind, WebUrl url)
{
	static CommitLink create(HostingType kind, WebUrl url) {
		return new CommitLink(kind, url);
	}
}
