/*
 * JUnit tests that fix how BitbucketProvider behaves against the in-memory server. Each test gets
 * fresh fields: a model with an SSH-style Bitbucket remote, and a UI that records each dialog's
 * title, accounts, host and user and answers "Ship it". The server already holds comment x on
 * commit a1, and the handle knows only a1. load() goes through the provider every time, so it sees
 * everything added to the server so far.
 */
package norterex;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URI;
import java.util.*;

import org.junit.jupiter.api.Test;

class BitbucketProviderTest
{
	final List<String> dialogs = new ArrayList<>();
	final ApplicationSettings settings = new ApplicationSettings(new Identity("Ada"));
	final RepositoryModel model = new RepositoryModel("git@bitbucket.org:acme/widgets.git", settings);
	final UiContext ui = (title, editor) -> {
		dialogs.add(title + editor.accounts() + editor.hostName() + editor.userName());
		return "Ship it";
	};
	final BitbucketProvider provider = new BitbucketProvider(model, null, new ApplicationContext(ui), settings);
	final WebUrl base = new WebUrl(URI.create("https://bitbucket.org/"));
	final BitbucketClient client = new BitbucketClient(base, base.resolve("acme/widgets/"));
	final HostingClient other = () -> base;
	final BitbucketServerStub server = new BitbucketServerStub(client);
	final BitbucketKey key = BitbucketProvider.createKey(server, model);
	final CommitId a = new CommitId("a1");
	/**
	 * Added during field setup, so every test starts with this comment at anchor comment-0, and
	 * loaded lists begin with x.
	 */
	final BitbucketComment comment = server.add(key, a, null, 0, "x", null);
	final RepositoryHandle handle = new RepositoryHandle(client, Map.of("a1", "Add parser"));
	final RepositorySnapshot snapshot = new RepositorySnapshot(new HashMap<>());

	BitbucketThread load() {
		return (BitbucketThread) CommentIndex.findThread(a, provider.load(handle, key, server, snapshot, null, null));
	}

	@Test
	void describesItselfAndAcceptsOnlyBitbucket() {
		// The expected array has a null between replies and editing, so both the order and that
		// null are checked.
		assertArrayEquals(new String[] {"commitComments", "inlineComments", "replies", null, "editing", "deletion", "resolving"}, provider.getCapabilities().features());
		// For this handle getRepositoryName is expected to give Bitbucket as well.
		assertEquals("Bitbucket Bitbucket", provider.getHostDefinition().getName() + " " + provider.getRepositoryName(handle));
		assertEquals(new BitbucketKey("acme", "widgets"), key);
		assertTrue(provider.accepts(client) && provider.isSupported(handle) && provider.acceptsRef(comment) && provider.isBranchRef(comment));
		// A lambda client with the same base URL is still rejected, so acceptance rests on more
		// than the base URL.
		assertFalse(provider.accepts(other) || provider.isSupported(new RepositoryHandle(other, null)) || provider.acceptsRef(() -> null) || provider.isBranchRef(() -> null));
		assertNull(BitbucketProvider.createKey(server, new RepositoryModel("https://example.com/a/b.git", settings)));
	}

	@Test
	void loadsSortedCommentsAndNestedInlineThreads() {
		// Before any load there is no index for the handle, so hasThread is false.
		assertFalse(provider.hasThread(handle, a));
		server.add(key, a, null, 2, "second", null);
		server.add(key, a, null, 1, "first", null);
		BitbucketComment root = server.add(key, a, null, 3, "root", "A.java");
		// The inner add returns the reply, which makes nested a reply to a reply.
		server.add(key, a, server.add(key, a, root, 4, "reply", "A.java"), 5, "nested", "A.java");
		server.add(key, a, null, 6, "other", "B.java");
		BitbucketThread thread = load();
		assertTrue(provider.hasThread(handle, a));
		assertFalse(provider.hasThread(handle, new CommitId("b2")));
		// Commit comments are expected sorted by created time (x at 0, first at 1, second at 2),
		// and inline trees grouped by file in path order.
		assertEquals("[x, first, second] {A.java=[root[reply[nested[]]]], B.java=[other[]]}", thread.comments() + " " + thread.files());
	}

	@Test
	void loadFailsOnUnknownCommitOrParentOutsideBatch() {
		// b2 is missing from the handle's commit map, which makes loading throw
		// NullPointerException.
		server.add(key, new CommitId("b2"), null, 1, "x", null);
		assertThrows(NullPointerException.class, this::load);
		server.comments.clear();
		// The parent comment is no longer in the server's list, so the reply's parent lies outside
		// the loaded batch and loading throws.
		server.add(key, a, comment, 2, "reply", "A.java");
		assertThrows(NullPointerException.class, this::load);
	}

	@Test
	void reportsAndCollectsOnlyThisProvidersPullRequestRefs() {
		server.pullRequests.put(key, Map.of(1, new PullRequest(a, new RefName("refs/pulls/1"), new RefName("refs/heads/feature")), 2, new PullRequest(a, new RefName("refs/pulls/2"), null)));
		// A ref from another provider instance, which must not appear among the collected refs.
		snapshot.refs().put(1, new ProviderRef(new RefName("refs/heads/x"), a, new BitbucketProvider(model, null, null, settings)));
		CommentIndex index = load().index();
		RefCollector collector = new RefCollector();
		// This stale entry is gone after addRefs, so addRefs replaces the whole bitbucket category
		// rather than adding to it.
		collector.add("stale", a, "bitbucket", null);
		provider.addRefs(snapshot, collector);
		// Both pull requests appear under their short names, even though the second has no branch.
		assertEquals(Map.of("bitbucket", Map.of("pulls/1", a, "pulls/2", a)), collector.refs);
		Set used = new HashSet<>(Set.of(new RefName("refs/pulls/1"), new RefName("refs/heads/feature")));
		assertEquals(2, provider.collectStateRefs(index, index.getPullRequests(), used, null, null).size());
		// refs/pulls/1 is removed from used, while refs/heads/feature stays.
		assertEquals(Set.of(new RefName("refs/heads/feature")), used);
	}

	@Test
	void buildsLinksOnlyForBitbucket() {
		// The commit URL is the repository URL followed by commits/ and the hash.
		assertEquals("https://bitbucket.org/acme/widgets/commits/a1", provider.getCommitUrl(() -> client, a).url().asString());
		CommentTreeNode node = (CommentTreeNode) load().comments().get(0);
		// The anchor follows after a slash; x was the first comment added, so its anchor is
		// comment-0.
		assertEquals("https://bitbucket.org/acme/widgets/commits/a1/comment-0", provider.getWebUrl(handle, node));
		// No URL is given when either the handle's client or the comment's client is not a
		// BitbucketClient.
		assertNull(provider.getWebUrl(new RepositoryHandle(other, null), node));
		assertNull(provider.getWebUrl(handle, new CommentNode(new BitbucketCommitComment(other, a, null, 1, "x", null), "", null)));
	}

	@Test
	void addsCommitCommentThroughDialogOnlyWhereAThreadExists() {
		CommentIndex index = load().index();
		// b2 has no thread, so no dialog opens and the call returns false.
		assertFalse(provider.addCommentNode(handle, new CommitId("b2"), index));
		assertTrue(provider.addCommentNode(handle, a, index));
		// The dialog saw the title Add Comment, the accounts [acme] from the key's owner, the host
		// Bitbucket and the user Ada.
		assertEquals(List.of("Add Comment[acme]BitbucketAda"), dialogs);
		// The answer was posted as a commit comment stamped with the current time, so it sorts
		// after x.
		assertEquals("[x, Ship it]", load().comments().toString());
	}

	@Test
	void makesUiObjectsFromWhatTheyAreGiven() {
		BitbucketThread thread = load();
		assertSame(thread.index(), ((BitbucketCommentPanel) provider.createStateView(thread.index(), true, null, null, null, model, ui)).index());
		assertSame(thread, ((BitbucketThreadBrowser) provider.createNodeBrowser(thread, server)).thread());
		// The lambda thread is dropped, and only the BitbucketThread is wrapped, with the null
		// load mode that was given.
		assertEquals(List.of(new BitbucketThreadItem(thread, null)), provider.wrapAll(Set.of(thread, (CommentThread) () -> null), null));
		// Records compare by their components, so equal arguments give equal objects.
		assertEquals(new BitbucketActionFactory(model, provider), provider.createFactory());
		assertEquals(new BitbucketRepository(null, model, null), provider.createRepository(null, model, null));
	}
}
