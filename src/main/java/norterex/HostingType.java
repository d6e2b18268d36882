/*
 * Hosting kinds; bitbucket is the only constant.
 */
package norterex;

enum HostingType
{
	bitbucket
}
