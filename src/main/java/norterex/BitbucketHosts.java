/*
 * Holds the one host definition named Bitbucket as a shared constant.
 */
package norterex;

class BitbucketHosts
{
	static final HostDefinition BITBUCKET = new HostDefinition("Bitbucket");
}
