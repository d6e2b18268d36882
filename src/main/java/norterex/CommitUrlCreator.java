/*
 * Produces a commit link from a hosting connection and a commit id.
 */
package norterex;

interface CommitUrlCreator
{
	CommitLink createCommitUrl(HostingConnection connection, CommitId commitId);
}
