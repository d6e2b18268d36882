/*
 * Record action factory pairing a repository model with its Bitbucket provider.
 */
package norterex;

record BitbucketActionFactory(RepositoryModel repository, BitbucketProvider provider) implements ActionFactory
{
}
