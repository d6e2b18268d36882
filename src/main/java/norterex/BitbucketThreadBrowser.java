/*
 * Record browser storing a thread with its session, settings, cache and repository.
 */
package norterex;

import java.util.Map;

record BitbucketThreadBrowser(BitbucketThread thread, HostingSession session, ApplicationContext context, ApplicationSettings settings, Map cache, RepositoryModel repository) implements ThreadBrowser
{
}
