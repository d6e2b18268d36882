/*
 * Bitbucket comment provider for the generic provider framework: it declares which comment
 * features are offered, builds commit links from the client's repository URL, and supplies
 * Bitbucket-specific indexes, views, browsers, actions and repository wrappers. The generic hook
 * methods (createState, createStateView, addStateComments, collectStateRefs, addCommentNode,
 * createNodeBrowser) cast their arguments to the Bitbucket types and delegate, so the base class
 * must only hand them Bitbucket objects. Pull requests held by an index become ProviderRefs owned
 * by this instance, which addRefs later publishes under the provider's ref category. addComment
 * opens an editor dialog whose result becomes an AddCommentAction for the selected commit.
 */
package norterex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import com.syntevo.norterex.ProviderFeatures;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BitbucketProvider extends AbstractCommentProvider
{
	/**
	 * Shared by every instance and returned unchanged by getCapabilities; the fourth feature slot
	 * is passed null.
	 */
	public static final ProviderCapabilities capabilities = new ProviderCapabilities(
		ProviderFeatures.commitComments(),
		ProviderFeatures.inlineComments(),
		ProviderFeatures.replies(),
		null,
		ProviderFeatures.editing(),
		ProviderFeatures.deletion(),
		ProviderFeatures.resolving());

	/**
	 * Resolves "commits/<hash>" against the repository URL, so a commit with hash abc123 links to
	 * the repository's commits/abc123 page; the connection's client must be a BitbucketClient or
	 * the cast fails.
	 */
	public static final CommitUrlCreator commitUrlCreator = (connection, commitId) -> {
		WebUrl url = ((BitbucketClient) connection.getClient()).getRepositoryUrl().resolve("commits/" + commitId.getHash());
		return CommitLink.create(
			BitbucketKey.KIND,
			url);
	};

	/**
	 * Returns whatever BitbucketKeyFactory produces, which may be null when no key can be made for
	 * this session and repository.
	 */
	@Nullable
	public static BitbucketKey createKey(@NotNull HostingSession session, @NotNull RepositoryModel repository)
	{
		return BitbucketKeyFactory.create(session, repository);
	}

	@NotNull private final RepositoryModel repository;
	@NotNull private final ApplicationContext context;
	@NotNull private final ApplicationSettings settings;

	/**
	 * Repository, context and settings are kept locally because the dialog, thread browser and
	 * action factory built here need them.
	 */
	public BitbucketProvider(@NotNull RepositoryModel repository, @NotNull BaseProvider baseProvider, @NotNull ApplicationContext context, @NotNull ApplicationSettings settings)
	{
		super(HostingType.bitbucket, "Bitbucket", LoadMode.NORMAL, BitbucketHosts.BITBUCKET, baseProvider, repository, context, settings, true, "bitbucket");
		this.repository = repository;
		this.context = context;
		this.settings = settings;
	}

	protected BitbucketCommentIndex createIndex(@NotNull BitbucketKey key, @NotNull HostingSession session, @NotNull LoadMode loadMode, BitbucketCommentIndex other)
	{
		return new BitbucketCommentIndex(key, session, loadMode);
	}

	@NotNull @Override public HostDefinition getHostDefinition()
	{
		return BitbucketHosts.BITBUCKET;
	}

	@NotNull @Override public ProviderCapabilities getCapabilities() {
		return capabilities;
	}

	protected void addComments(@NotNull BitbucketCommentIndex index, @NotNull RepositorySnapshot snapshot, @NotNull UpdateContext update) {
		// Each pull request contributes a ref at its head commit that names this provider, which
		// is what addRefs filters on.
		for (final PullRequest pullRequest : (Collection<PullRequest>) index.getPullRequests().values()) {
			index.addRef(pullRequest.getHeadId(), new ProviderRef(pullRequest.getRefName(), pullRequest.getHeadId(), this));
		}
	}

	@Override public void addRefs(@NotNull RepositorySnapshot snapshot, @NotNull RefCollector collector)
	{
		// The category is cleared first so that every call replaces the previously published refs
		// instead of adding to them.
		collector.clear(getRefCategory());

		for (RefNode node : (Collection<RefNode>) getRefNodes(snapshot.getRefs()).values()) {
			if (node instanceof ProviderRef) {
				ProviderRef ref = (ProviderRef) node;
				// Compared by identity, so refs created by another provider instance, even another
				// Bitbucket one, are skipped.
				if (ref.getProvider() != this) {
					continue;
				}

				final RefName name = ref.getName();
				// The shortened name is the display label; the full name is passed along as well.
				collector.add(RefNames.shorten(name), ref.getId(), getRefCategory(), name);
			}
		}
	}

	protected List collectRefs(@NotNull BitbucketCommentIndex index, @NotNull Map views, @NotNull Set usedBranches, @NotNull Map branchesByName, @NotNull ProgressListener progress) {
		List refs = new ArrayList<>();
		Set viewIds = new HashSet<>();

		// The same viewIds set and refs list are passed to every collectRef call, so they
		// accumulate across all pull requests.
		for (PullRequest view : (Collection<PullRequest>) views.values()) {
			collectRef(
				new PullRequestInfo(view, view.getBranch(), BitbucketHosts.BITBUCKET),
				viewIds,
				branchesByName,
				refs);
		}

		// pull request refs are not kept among the used branches
		usedBranches.removeIf((Predicate<RefName>) ref -> ref.getFullName().startsWith("refs/pulls/"));
		return refs;
	}

	@Override public boolean accepts(@NotNull HostingClient client)
	{
		return client instanceof BitbucketClient;
	}

	public CommentPanel createView(@NotNull BitbucketCommentIndex index, boolean localChanges, @Nullable Set changedCommits, @NotNull ViewSettings settings, @NotNull final CommentView view, @NotNull RepositoryModel repository, @NotNull UiContext ui)
	{
		return new BitbucketCommentPanel(
			index,
			localChanges,
			changedCommits,
			settings,
			view,
			repository,
			ui);
	}

	@Override protected List wrapAll(Set allNodes, @NotNull LoadMode loadMode) {
		List result = new ArrayList<>();

		// filterThreads is assumed to yield only BitbucketThread objects; each becomes one item
		// carrying the given load mode.
		for (BitbucketThread thread : (List<BitbucketThread>) filterThreads(allNodes)) {
			result.add(new BitbucketThreadItem(thread, loadMode));
		}

		return result;
	}

	@Override
	public final boolean hasThread(@NotNull final RepositoryHandle client, @NotNull final CommitId commitId) {
		final CommentIndex index = getIndex(client);
		// No index for this repository handle yet means no thread can be found.
		if (index == null) {
			return false;
		}

		return CommentIndex.findThread(commitId, index) != null;
	}

	@Nullable
	@Override public String getWebUrl(@NotNull RepositoryHandle client, @NotNull CommentTreeNode node)
	{
		if (!isApplicable(client)) {
			return null;
		}

		if (node instanceof CommentNode) {
			CommentNode comment = (CommentNode) node;
			HostingClient clientForNode = comment.getClient();

			// A node whose client belongs to another host gets no URL even though this provider
			// accepted the handle.
			if (!(clientForNode instanceof BitbucketClient)) {
				return null;
			}

			CommentLocation uri = comment.getComment().getLocation();

			// Target path and anchor are joined with a slash and resolved against the client's
			// base URL, e.g. path "p" and anchor "a" resolve "p/a".
			WebUrl url = clientForNode.getBaseUrl().resolve(uri.getTarget().getPath() + "/" + uri.getAnchor());
			return url.asString();
		}

		return null;
	}

	public boolean addComment(@NotNull final RepositoryHandle client, final @NotNull CommitId commitId, @NotNull BitbucketCommentIndex index)
	{
		final CommentThread node = CommentIndex.findThread(commitId, index);
		// Without an existing thread for the commit, no dialog is shown and false is returned.
		if (node == null) {
			return false;
		}

		final UiContext ui = context.getUi();
		// The editor offers every key from BitbucketKey.allOf for the index's key and defaults to
		// the repository identity's name; the action lambda ignores the chosen parent and session
		// and always targets commitId.
		showCommentDialog(
			() -> CommentEditorFactory.create(
				new ArrayList<>(BitbucketKey.allOf(index.getKey())),
				"Bitbucket",
				repository.getPreferences().getIdentity().getName(),
				ui),
			null,
			node,
			index.getSession(),
			"Add Comment",
			(parent, text, session, commentIndex) -> new AddCommentAction(commitId, null, text, this, commentIndex),
			ui);
		// True only means the dialog was shown, not that a comment was saved.
		return true;
	}

	@Override
	protected HostedRepository createRepository(@NotNull NativeRepository nativeRepository, @NotNull RepositoryModel repository, @NotNull MainWindow mainWindow) {
		return new BitbucketRepository(nativeRepository, repository, mainWindow);
	}

	protected ThreadBrowser createBrowser(@NotNull BitbucketThread node, @NotNull HostingSession session)
	{
		return new BitbucketThreadBrowser(
			node,
			session,
			context,
			settings,
			getCache(),
			repository);
	}

	@Override
	protected boolean acceptsRef(@NotNull HostingComment ref) {
		return ref instanceof BitbucketComment;
	}

	@Override
	protected boolean acceptsNode(@NotNull CommentThread node) {
		return node instanceof BitbucketThread;
	}

	@NotNull @Override
	public CommitLink getCommitUrl(@NotNull final HostingConnection connection, @NotNull final CommitId commitId)
	{
		return commitUrlCreator.createCommitUrl(connection, commitId);
	}

	@Override public String getRepositoryName(@NotNull RepositoryHandle client)
	{
		// The same host name is returned for every handle.
		return BitbucketHosts.BITBUCKET.getName();
	}

	@Override
	public boolean isSupported(@NotNull RepositoryHandle client) {
		return isApplicable(client);
	}

	@Override
	protected boolean isBranchRef(@NotNull HostingComment ref) {
		// Uses the same test as acceptsRef, so every Bitbucket comment counts as a branch ref.
		return ref instanceof BitbucketComment;
	}

	@Override
	@NotNull
	protected ActionFactory createFactory() {
		return new BitbucketActionFactory(repository, this);
	}

	@Override
	protected ThreadBrowser createNodeBrowser(@NotNull CommentThread node, @NotNull HostingSession session) {
		// The casts in this and the following hook overrides throw ClassCastException if the
		// framework passes a non-Bitbucket thread, index or key.
		return createBrowser((BitbucketThread) node, session);
	}

	@Override
	public boolean addCommentNode(@NotNull RepositoryHandle client, @NotNull CommitId commitId, @NotNull CommentIndex index) {
		return addComment(client, commitId, (BitbucketCommentIndex) index);
	}

	@Override
	protected CommentIndex createState(@NotNull HostingKey key, @NotNull HostingSession session, @NotNull LoadMode loadMode, CommentIndex other) {
		return createIndex((BitbucketKey) key, session, loadMode, (BitbucketCommentIndex) other);
	}

	@Override
	public CommentPanel createStateView(@NotNull CommentIndex index, boolean localChanges, @Nullable Set changedCommits, @NotNull ViewSettings settings, @NotNull CommentView view, @NotNull RepositoryModel repository, @NotNull UiContext ui) {
		return createView((BitbucketCommentIndex) index, localChanges, changedCommits, settings, view, repository, ui);
	}

	@Override
	protected void addStateComments(@NotNull CommentIndex index, @NotNull RepositorySnapshot snapshot, @NotNull UpdateContext update) {
		addComments((BitbucketCommentIndex) index, snapshot, update);
	}

	@Override
	protected List collectStateRefs(@NotNull CommentIndex index, @NotNull Map views, @NotNull Set usedBranches, @NotNull Map branchesByName, @NotNull ProgressListener progress) {
		return collectRefs((BitbucketCommentIndex) index, views, usedBranches, branchesByName, progress);
	}
}
