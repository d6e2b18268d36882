/*
 * Record holding a repository's remote URL and the application settings.
 */
package norterex;

record RepositoryModel(String remoteUrl, ApplicationSettings preferences)
{
	ApplicationSettings getPreferences() {
		return preferences;
	}
}
