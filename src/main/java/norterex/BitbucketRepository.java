/*
 * Record hosted repository holding the native repository, model and main window.
 */
package norterex;

record BitbucketRepository(NativeRepository nativeRepository, RepositoryModel repository, MainWindow mainWindow) implements HostedRepository
{
}
