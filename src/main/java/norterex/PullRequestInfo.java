/*
 * Record pairing a pull request with a branch ref and a host.
 */
package norterex;

record PullRequestInfo(PullRequest pullRequest, RefName branch, HostDefinition host)
{
}
